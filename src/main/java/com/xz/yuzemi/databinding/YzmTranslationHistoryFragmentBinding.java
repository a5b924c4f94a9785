/*
 * Gives the history page typed access to its two lists, its empty-state layout and its back
 * button. inflate builds the layout and calls bind. bind finds each view by id and throws with the
 * first missing id's name. The title list and the history list are independent RecyclerViews, and
 * no link between them is made here.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

/**
 * Handles for the history page: the filter titles, the rows and their empty view, and back.
 */
public final class YzmTranslationHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * A second RecyclerView, separate from rvHistory. This class ties no selection in one to the
   * contents of the other.
   */
  @NonNull
  public final RecyclerView rvTitle;

  private YzmTranslationHistoryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout emptyView, @NonNull ImageView ivBack, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.rvHistory = rvHistory;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzmTranslationHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent can set layout params. It is added below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.yzm_translation_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzmTranslationHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order empty_view, iv_back, rv_history, rv_title. A layout lacking rv_history
    // reports rv_history, and rv_title is never looked up.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      // All four views were found. The root still has to be a ConstraintLayout for this cast.
      return new YzmTranslationHistoryFragmentBinding((ConstraintLayout) rootView, emptyView, ivBack, rvHistory, rvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
