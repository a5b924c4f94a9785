/*
 * Shows a dialog at the top of the screen that explains why a permission is being requested. The
 * constructor stores permissionType, and onCreate inflates yzm_top_permissions_tips_dialog before
 * calling initWindow. initWindow picks the title and description text for that type, then sizes
 * the window to 90% of the screen width with wrapped height at the top, on a transparent
 * background with no dimming.
 */
package com.xz.yuzemi.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mm.pp.vv.ui.utils.DimenUtils;
import com.xz.yuzemi.R;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionTipsDialog extends Dialog
{
    /**
     * Selects the text pair in initWindow; only 0 to 3 have text, and any other value leaves
     * tv_title and tv_des showing whatever the layout gives them.
     */
    private final int permissionType;
    
    public PermissionTipsDialog(final Activity activity, final int permissionType) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "context");
        this.permissionType = permissionType;
    }
    
    private final void initWindow() {
        // These lookups only find the views after setContentView, which is why onCreate sets the
        // content before calling initWindow.
        final TextView textView = this.findViewById(R.id.tv_title);
        final TextView textView2 = this.findViewById(R.id.tv_des);
        // Each case writes one fixed title and one fixed description, then stops.
        switch (this.permissionType) {
            case 0: {
                textView.setText("\u5f55\u5236\u3001\u6295\u5c04\u6743\u9650\u7533\u8bf7\u8bf4\u660e:");
                textView2.setText("\u4f7f\u7528\u5f53\u524d\u7ffb\u8bd1\u529f\u80fd\uff0c\u9700\u8981\u60a8\u6388\u6743\u5f55\u5236/\u6295\u5c04\u6743\u9650\uff0c\u7528\u4e8e\u622a\u5c4f\u7ffb\u8bd1\u3002");
                break;
            }
            case 1: {
                textView.setText("\u76f8\u673a\u6743\u9650\u7533\u8bf7\u8bf4\u660e:");
                textView2.setText("\u4f7f\u7528\u6b64\u529f\u80fd\u524d\uff0c\u9700\u8981\u60a8\u6388\u6743\u76f8\u673a\u6743\u9650\uff0c\u7528\u4e8e\u8fdb\u884c\u62cd\u6444\u7167\u7247\u7ffb\u8bd1\u3002");
                break;
            }
            case 2: {
                textView.setText("\u76f8\u518c\u3001\u5b58\u50a8\u6743\u9650\u7533\u8bf7\u8bf4\u660e:");
                textView2.setText("\u4f7f\u7528\u6b64\u529f\u80fd\u524d\uff0c\u9700\u8981\u60a8\u6388\u6743\u76f8\u518c\u3001\u5b58\u50a8\u6743\u9650\uff0c\u7528\u4e8e\u8fdb\u884c\u7167\u7247\u7ffb\u8bd1\u3002");
                break;
            }
            case 3: {
                textView.setText("\u9ea6\u514b\u98ce\u6743\u9650\u7533\u8bf7\u8bf4\u660e:");
                textView2.setText("\u4f7f\u7528\u6b64\u529f\u80fd\u524d\uff0c\u9700\u8981\u60a8\u6388\u6743\u9ea6\u514b\u98ce\u6743\u9650\uff0c\u7528\u4e8e\u6b63\u5e38\u4f7f\u7528\u8bed\u97f3\u7ffb\u8bd1\uff0c\u5bf9\u8bdd\u7ffb\u8bd1\u3002");
                break;
            }
        }
        final Window window = this.getWindow();
        if (window != null) {
            // Transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        WindowManager.LayoutParams attributes;
        if (window == null) {
            attributes = null;
        }
        else {
            attributes = window.getAttributes();
        }
        if (attributes != null) {
            // Width is 90% of the screen width from DimenUtils, truncated to an int: a
            // 1080-pixel-wide screen gives 972.
            attributes.width = (int)(0.9 * DimenUtils.Companion.getScreenWidth());
            // Height follows the content, so a longer description makes the dialog taller.
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Pins the dialog to the top edge instead of the default placement.
            attributes.gravity = Gravity.TOP;
        }
        if (window != null) {
            // Writes the edited attributes back and turns off dimming, so the screen behind stays
            // fully visible.
            window.setAttributes(attributes);
            window.setDimAmount(0.0f);
        }
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.yzm_top_permissions_tips_dialog);
        this.initWindow();
    }
}
