/*
 * Shows a full-screen confirmation dialog that cannot be cancelled, with cancel and confirm
 * buttons. Only confirm reaches the caller: it calls the callback with 0 and then dismisses, while
 * cancel only dismisses. Companion.show builds the dialog, stores the callback with setListener
 * and adds it to the activity's fragment manager at once. onCreateView keeps the binding that
 * onViewCreated then uses to wire both buttons.
 */
package com.xz.yuzemi.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.xz.yuzemi.databinding.YzmLogoffDialogBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class YzmLogoffDialog extends DialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Optional callback called only on confirm; when it is null, confirm only dismisses.
     */
    private Function1<? super Integer, Unit> listener;
    private YzmLogoffDialogBinding binding;

    /**
     * Cleared in onDestroyView through clearViewCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is not attached here; the DialogFragment puts it into its dialog window.
        YzmLogoffDialogBinding inflated = YzmLogoffDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "it");
        this.binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final void setListener(YzmLogoffDialog dialog, Function1<? super Integer, Unit> listener) {
        dialog.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window fills the whole display, for example 1080×2340 pixels on a 1080×2340 screen,
        // and the layout places its own content.
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = widthPixels;
                attributes.height = heightPixels;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
                // A transparent background hides the default dialog frame, so only the layout is
                // drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The back key and outside taps cannot close the dialog, so the user has to pick a
            // button.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        YzmLogoffDialogBinding yzmLogoffDialogBinding = this.binding;
        // With no binding the call throws before any button gets a listener.
        if (yzmLogoffDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        yzmLogoffDialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                YzmLogoffDialog.onCancelClick(YzmLogoffDialog.this, view2);
            }
        });
        yzmLogoffDialogBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                YzmLogoffDialog.onConfirmClick(YzmLogoffDialog.this, view2);
            }
        });
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    private static final void onCancelClick(YzmLogoffDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Cancel skips the callback, so the caller is never told about a cancel.
        this$0.dismiss();
    }

    private static final void onConfirmClick(YzmLogoffDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1<? super Integer, Unit> function1 = this$0.listener;
        if (function1 != null) {
            // The confirm signal is the value 0, and it is sent before the dialog is dismissed.
            function1.invoke(0);
        }
        this$0.dismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        public static void show(FragmentActivity activity, Function1<? super Integer, Unit> listener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            YzmLogoffDialog yzmLogoffDialog = new YzmLogoffDialog();
            YzmLogoffDialog.setListener(yzmLogoffDialog, listener);
            // The add runs at once, even after the activity has saved its state. Each call adds a
            // new instance tagged with the class's simple name.
            activity.getSupportFragmentManager().beginTransaction().add(yzmLogoffDialog, YzmLogoffDialog.class.getSimpleName()).commitNowAllowingStateLoss();
        }
    }
}
