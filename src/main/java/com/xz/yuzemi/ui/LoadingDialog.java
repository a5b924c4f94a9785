package com.xz.yuzemi.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.xz.yuzemi.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loading dialog that covers the whole screen with a transparent, undimmed window.
 */
public final class LoadingDialog extends Dialog
{
    public LoadingDialog(final Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter((Object)activity, "context");
    }
    
    private final void initWindow() {
        final Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        final Window window2 = this.getWindow();
        WindowManager.LayoutParams attributes;
        if (window2 == null) {
            attributes = null;
        }
        else {
            attributes = window2.getAttributes();
        }
        if (attributes != null) {
            // -1 is MATCH_PARENT for both width and height. Gravity 8388611 is Gravity.START.
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -1;
        }
        if (attributes != null) {
            attributes.gravity = 8388611;
        }
        final Window window3 = this.getWindow();
        if (window3 != null) {
            window3.setAttributes(attributes);
        }
        final Window window4 = this.getWindow();
        if (window4 != null) {
            // Zero dim leaves the content behind the full-screen window undarkened.
            window4.setDimAmount(0.0f);
        }
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.yzm_translation_loading_dialog);
        this.initWindow();
    }
}
