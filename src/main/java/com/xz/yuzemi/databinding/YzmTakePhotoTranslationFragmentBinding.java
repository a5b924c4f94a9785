/*
 * Gives the photo-translation page typed access to its camera preview, shutter and album buttons,
 * target-language label and back button. inflate builds the layout and hands it to bind. bind
 * finds all five by id and throws, naming the first absent one. The holder keeps only these
 * references and the root, with no behaviour of its own.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

/**
 * Handles for the photo page: the camera preview, the shutter, the album button, the target language and back.
 */
public final class YzmTakePhotoTranslationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView languageText;

  /**
   * A CameraX PreviewView. This class only exposes it and attaches no camera to it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView takePhotoButton;

  private YzmTakePhotoTranslationFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView albumButton, @NonNull ImageView backButton, @NonNull TextView languageText, @NonNull PreviewView previewView, @NonNull TextView takePhotoButton) {
    this.rootView = rootView;
    this.albumButton = albumButton;
    this.backButton = backButton;
    this.languageText = languageText;
    this.previewView = previewView;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzmTakePhotoTranslationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent supplies layout params. The add happens below
    // only when requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.yzm_take_photo_translation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzmTakePhotoTranslationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked as album_button, back_button, language_text, preview_view,
    // take_photo_button. When preview_view is missing, id still holds it at the break, so the
    // exception names preview_view and take_photo_button is not checked.
    missingId: {
      id = R.id.album_button;
      TextView albumButton = rootView.findViewById(id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = rootView.findViewById(id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      TextView takePhotoButton = rootView.findViewById(id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // All five views were found. A root that is not a ConstraintLayout fails this cast instead.
      return new YzmTakePhotoTranslationFragmentBinding((ConstraintLayout) rootView, albumButton, backButton, languageText, previewView, takePhotoButton);
    }
    // The id left by the break is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
