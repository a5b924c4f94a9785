/*
 * Shows a full-screen loading dialog built from the yzm_translation_loading_dialog layout.
 * onCreate sets the content view and then calls initWindow, which reshapes the window to a
 * transparent background, match-parent width and height and start gravity, with no dimming behind
 * it.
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

import com.xz.yuzemi.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends Dialog
{
    public LoadingDialog(final Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "context");
    }
    
    private final void initWindow() {
        final Window window = this.getWindow();
        if (window != null) {
            // Transparent, so only the layout's own drawing is visible over the screen.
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
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.START;
        }
        if (window != null) {
            // The attributes object is edited in place and then set back, so the window applies
            // the new size and gravity.
            window.setAttributes(attributes);
            // A dim amount of 0 leaves whatever is behind the dialog undimmed.
            window.setDimAmount(0.0f);
        }
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.yzm_translation_loading_dialog);
        this.initWindow();
    }
}
