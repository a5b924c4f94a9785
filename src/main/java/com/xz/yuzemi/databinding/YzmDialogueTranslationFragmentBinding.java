/*
 * Binding for the yzm_dialogue_translation_fragment layout under a ConstraintLayout root. inflate
 * creates the layout detached and passes it to bind. bind looks up seventeen views in a fixed
 * order and throws a NullPointerException naming the first one missing. Only when every lookup
 * succeeds does bind call the private constructor, which assigns the root and fourteen of those
 * views to the public fields that callers use.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xz.yuzemi.R;

public final class YzmDialogueTranslationFragmentBinding implements ViewBinding {
    /**
     * Set from the view given to bind, cast to ConstraintLayout, and returned unchanged by
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivChange;

    @NonNull
    public final ImageView ivCloseTranslation;

    @NonNull
    public final RecyclerView rvDialogue;

    @NonNull
    public final TextView tvAgain;

    @NonNull
    public final TextView tvOrigin;

    @NonNull
    public final TextView tvSpeakLeft;

    @NonNull
    public final TextView tvSpeakRight;

    @NonNull
    public final TextView tvTarget;

    @NonNull
    public final TextView tvTranslation;

    /**
     * vNodata, vSpeak and vSpeaking are LinearLayouts and vTranslation is a ConstraintLayout, so
     * the layout must declare those classes, or subclasses, at these ids.
     */
    @NonNull
    public final LinearLayout vNodata;

    @NonNull
    public final LinearLayout vSpeak;

    @NonNull
    public final LinearLayout vSpeaking;

    @NonNull
    public final ConstraintLayout vTranslation;

    /**
     * Argument order matters. Besides the root, the parameters include six TextViews, three
     * LinearLayouts and three ConstraintLayouts, so a swapped pair of the same type would still
     * compile but bind the wrong view.
     */
    private YzmDialogueTranslationFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationLoading, @NonNull ImageView ivBack,
            @NonNull ImageView ivChange, @NonNull ImageView ivCloseTranslation,
            @NonNull RecyclerView rvDialogue, @NonNull TextView tvAgain, @NonNull TextView tvOrigin,
            @NonNull TextView tvSpeakLeft, @NonNull TextView tvSpeakRight, @NonNull TextView tvTarget,
            @NonNull TextView tvTranslation, @NonNull ConstraintLayout vLoading,
            @NonNull LinearLayout vNodata, @NonNull LinearLayout vSpeak,
            @NonNull LinearLayout vSpeaking, @NonNull ConstraintLayout vTopView,
            @NonNull ConstraintLayout vTranslation) {
        // The constructor itself does no null checks; it relies on bind having found every view
        // first.
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivChange = ivChange;
        this.ivCloseTranslation = ivCloseTranslation;
        this.rvDialogue = rvDialogue;
        this.tvAgain = tvAgain;
        this.tvOrigin = tvOrigin;
        this.tvSpeakLeft = tvSpeakLeft;
        this.tvSpeakRight = tvSpeakRight;
        this.tvTarget = tvTarget;
        this.tvTranslation = tvTranslation;
        this.vNodata = vNodata;
        this.vSpeak = vSpeak;
        this.vSpeaking = vSpeaking;
        this.vTranslation = vTranslation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YzmDialogueTranslationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that the returned view is the fragment's own root,
        // which bind needs; when attachToParent is true, it is added to parent afterwards.
        View root = inflater.inflate(R.layout.yzm_dialogue_translation_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root that was already inflated elsewhere; it does no inflation itself.
     */
    @NonNull
    public static YzmDialogueTranslationFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it identifies the missing
        // one.
        int id;
        missingId: {
            // Each result is assigned to a typed local, so a view of the wrong class at an id
            // throws ClassCastException instead of breaking out; this first one must be a Lottie
            // animation view.
            id = R.id.animation_loading;
            LottieAnimationView animationLoading = rootView.findViewById(R.id.animation_loading);
            if (animationLoading == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_change;
            ImageView ivChange = rootView.findViewById(R.id.iv_change);
            if (ivChange == null) {
                break missingId;
            }

            id = R.id.iv_close_translation;
            ImageView ivCloseTranslation = rootView.findViewById(R.id.iv_close_translation);
            if (ivCloseTranslation == null) {
                break missingId;
            }

            id = R.id.rv_dialogue;
            RecyclerView rvDialogue = rootView.findViewById(R.id.rv_dialogue);
            if (rvDialogue == null) {
                break missingId;
            }

            id = R.id.tv_again;
            TextView tvAgain = rootView.findViewById(R.id.tv_again);
            if (tvAgain == null) {
                break missingId;
            }

            id = R.id.tv_origin;
            TextView tvOrigin = rootView.findViewById(R.id.tv_origin);
            if (tvOrigin == null) {
                break missingId;
            }

            id = R.id.tv_speak_left;
            TextView tvSpeakLeft = rootView.findViewById(R.id.tv_speak_left);
            if (tvSpeakLeft == null) {
                break missingId;
            }

            id = R.id.tv_speak_right;
            TextView tvSpeakRight = rootView.findViewById(R.id.tv_speak_right);
            if (tvSpeakRight == null) {
                break missingId;
            }

            id = R.id.tv_target;
            TextView tvTarget = rootView.findViewById(R.id.tv_target);
            if (tvTarget == null) {
                break missingId;
            }

            id = R.id.tv_translation;
            TextView tvTranslation = rootView.findViewById(R.id.tv_translation);
            if (tvTranslation == null) {
                break missingId;
            }

            id = R.id.v_loading;
            ConstraintLayout vLoading = rootView.findViewById(R.id.v_loading);
            if (vLoading == null) {
                break missingId;
            }

            id = R.id.v_nodata;
            LinearLayout vNodata = rootView.findViewById(R.id.v_nodata);
            if (vNodata == null) {
                break missingId;
            }

            id = R.id.v_speak;
            LinearLayout vSpeak = rootView.findViewById(R.id.v_speak);
            if (vSpeak == null) {
                break missingId;
            }

            id = R.id.v_speaking;
            LinearLayout vSpeaking = rootView.findViewById(R.id.v_speaking);
            if (vSpeaking == null) {
                break missingId;
            }

            // The id here is v_top, while the variable and the constructor parameter are named
            // vTopView.
            id = R.id.v_top;
            ConstraintLayout vTopView = rootView.findViewById(R.id.v_top);
            if (vTopView == null) {
                break missingId;
            }

            id = R.id.v_translation;
            ConstraintLayout vTranslation = rootView.findViewById(R.id.v_translation);
            if (vTranslation == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order
            // above except that the root comes first.
            return new YzmDialogueTranslationFragmentBinding((ConstraintLayout) rootView,
                    animationLoading, ivBack, ivChange, ivCloseTranslation, rvDialogue, tvAgain,
                    tvOrigin, tvSpeakLeft, tvSpeakRight, tvTarget, tvTranslation, vLoading, vNodata,
                    vSpeak, vSpeaking, vTopView, vTranslation);
        }
        // For example, a layout lacking only v_speak passes the first thirteen lookups, fails on
        // the fourteenth, and reports v_speak's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
