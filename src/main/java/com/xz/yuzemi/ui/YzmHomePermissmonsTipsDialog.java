/*
 * Shows a full-screen dialog that cannot be cancelled, with cancel and confirm buttons. Each
 * button passes an int to an optional callback, 0 for cancel and 1 for confirm, and then dismisses
 * the dialog. Companion.show creates the dialog, stores the callback through setListener and adds
 * it to the activity's fragment manager at once. onCreateView keeps the inflated binding, and
 * onViewCreated reads it to wire the two buttons, so the view must be created before the listeners
 * are attached.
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

import com.xz.yuzemi.databinding.YzmHomePermissionsTipsDialogBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class YzmHomePermissmonsTipsDialog extends DialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Optional callback; when it is null a button press only dismisses the dialog.
     */
    private Function1<? super Integer, Unit> listener;
    private YzmHomePermissionsTipsDialogBinding binding;

    /**
     * Cleared in onDestroyView through clearViewCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is not attached to the container here; the DialogFragment places the returned
        // root in its own dialog window.
        YzmHomePermissionsTipsDialogBinding inflated = YzmHomePermissionsTipsDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "it");
        this.binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Static setter used by Companion.show to set the callback before the dialog is added.
     */
    public static final void setListener(YzmHomePermissmonsTipsDialog dialog, Function1<? super Integer, Unit> listener) {
        dialog.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window takes the full display size in pixels, so a 1080×2340 display gives a
        // 1080×2340 window, and the layout itself decides where the visible content sits.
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
                // A transparent background removes the default dialog frame, so only the inflated
                // layout shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The back key and outside touches do not close the dialog, so a button press is the
            // only way out, and each press reports its choice first.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        YzmHomePermissionsTipsDialogBinding yzmHomePermissionsTipsDialogBinding = this.binding;
        if (yzmHomePermissionsTipsDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        yzmHomePermissionsTipsDialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                YzmHomePermissmonsTipsDialog.onCancelClick(YzmHomePermissmonsTipsDialog.this, view2);
            }
        });
        yzmHomePermissionsTipsDialogBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                YzmHomePermissmonsTipsDialog.onConfirmClick(YzmHomePermissmonsTipsDialog.this, view2);
            }
        });
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    private static final void onCancelClick(YzmHomePermissmonsTipsDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1<? super Integer, Unit> function1 = this$0.listener;
        if (function1 != null) {
            // The callback runs before dismiss, while the dialog is still attached.
            function1.invoke(0);
        }
        this$0.dismiss();
    }

    private static final void onConfirmClick(YzmHomePermissmonsTipsDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1<? super Integer, Unit> function1 = this$0.listener;
        if (function1 != null) {
            function1.invoke(1);
        }
        this$0.dismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        public static void show(FragmentActivity activity, Function1<? super Integer, Unit> listener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            YzmHomePermissmonsTipsDialog yzmHomePermissmonsTipsDialog = new YzmHomePermissmonsTipsDialog();
            YzmHomePermissmonsTipsDialog.setListener(yzmHomePermissmonsTipsDialog, listener);
            // commitNowAllowingStateLoss runs the add at once and still works after the activity
            // has saved its state. Each call adds a new instance under the same tag.
            activity.getSupportFragmentManager().beginTransaction().add(yzmHomePermissmonsTipsDialog, YzmHomePermissmonsTipsDialog.class.getSimpleName()).commitNowAllowingStateLoss();
        }
    }
}
