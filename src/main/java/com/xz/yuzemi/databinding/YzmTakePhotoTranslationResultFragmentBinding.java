/*
 * Gives the photo result page typed access to its picture, the original and translation tabs, the
 * target-language label, retake, back and a loading cover. inflate builds the layout and passes it
 * to bind. bind looks up all seven ids in order and throws for the first one missing. Showing the
 * loading cover or switching tabs is not done here; the holder only exposes the views.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

/**
 * Handles for the photo result page: the picture, the original and translation tabs, the target language, retake, back and the loading cover.
 */
public final class YzmTakePhotoTranslationResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  /**
   * Typed as a plain View, so only View methods such as setVisibility apply to it without a cast.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvRetake;

  @NonNull
  public final TextView tvTranslation;

  private YzmTakePhotoTranslationResultFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivPic, @NonNull View loadingView, @NonNull TextView tvLanguage, @NonNull TextView tvOriginal, @NonNull TextView tvRetake, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.loadingView = loadingView;
    this.tvLanguage = tvLanguage;
    this.tvOriginal = tvOriginal;
    this.tvRetake = tvRetake;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzmTakePhotoTranslationResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done separately and only with
    // attachToParent true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.yzm_take_photo_translation_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzmTakePhotoTranslationResultFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_back, iv_pic, loading_view, tv_language, tv_original, tv_retake,
    // tv_translation. If, say, tv_original is absent, the break leaves id on tv_original, and
    // tv_retake and tv_translation are never searched for.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_retake;
      TextView tvRetake = rootView.findViewById(id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = rootView.findViewById(id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new YzmTakePhotoTranslationResultFragmentBinding((ConstraintLayout) rootView, ivBack, ivPic, loadingView, tvLanguage, tvOriginal, tvRetake, tvTranslation);
    }
    // getResourceName gives the readable name of the id that failed, so the error points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
