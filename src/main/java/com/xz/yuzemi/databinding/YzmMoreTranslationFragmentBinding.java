/*
 * Collects the translation tab's views into one holder: the photo and dialogue entry buttons, the
 * history list with the layout meant for when it has no rows, the history link and the home-tab
 * label. inflate builds the layout and calls bind. bind resolves seven ids and returns the holder
 * only when each resolves; otherwise it throws with the first missing id. The list and its empty
 * view are separate views, and nothing in this class changes the visibility of either.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

/**
 * Handles for the translation tab: the photo and dialogue entries, the latest history rows with their empty view, and the history and home-tab links.
 */
public final class YzmMoreTranslationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogueButton;

  /**
   * A LinearLayout paired with recyclerView. This holder only exposes it and never shows or hides
   * it.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final TextView homeTab;

  @NonNull
  public final TextView openDialogueButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView takePhotoButton;

  private YzmMoreTranslationFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogueButton, @NonNull LinearLayout emptyView, @NonNull TextView historyButton, @NonNull TextView homeTab, @NonNull TextView openDialogueButton, @NonNull RecyclerView recyclerView, @NonNull TextView takePhotoButton) {
    this.rootView = rootView;
    this.dialogueButton = dialogueButton;
    this.emptyView = emptyView;
    this.historyButton = historyButton;
    this.homeTab = homeTab;
    this.openDialogueButton = openDialogueButton;
    this.recyclerView = recyclerView;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzmMoreTranslationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. It is attached below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.yzm_more_translation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzmMoreTranslationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dialogue_button, empty_view, history_button, home_tab, open_dialogue_button,
    // recycler_view, take_photo_button. A break at any of them leaves id on that entry; for
    // example, a layout lacking recycler_view gets an error naming recycler_view, and
    // take_photo_button is never searched for.
    missingId: {
      id = R.id.dialogue_button;
      TextView dialogueButton = rootView.findViewById(id);
      if (dialogueButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.history_button;
      TextView historyButton = rootView.findViewById(id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.home_tab;
      TextView homeTab = rootView.findViewById(id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.open_dialogue_button;
      TextView openDialogueButton = rootView.findViewById(id);
      if (openDialogueButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      TextView takePhotoButton = rootView.findViewById(id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups. The root must be a ConstraintLayout for this cast to
      // succeed.
      return new YzmMoreTranslationFragmentBinding((ConstraintLayout) rootView, dialogueButton, emptyView, historyButton, homeTab, openDialogueButton, recyclerView, takePhotoButton);
    }
    // The failed id becomes its full resource name, so the message identifies the view without a
    // lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
