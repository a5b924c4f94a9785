/*
 * View binding for the feedback-record layout. inflate builds the layout, and bind looks up its
 * empty view, refresh button and record list and keeps them as fields. bind throws when any lookup
 * fails, so a returned binding holds all three views.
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
 * Handles for the feedback-records page: the records, their empty view and back.
 */
public final class YzmFeedbackRecordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final RecyclerView recyclerView;

  private YzmFeedbackRecordFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout emptyView, @NonNull ImageView refreshButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshButton = refreshButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzmFeedbackRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand only when asked, so bind always gets the
    // layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.yzm_feedback_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzmFeedbackRecordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block with id still set to the missing view, for the
    // error below.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageView refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new YzmFeedbackRecordFragmentBinding((ConstraintLayout) rootView, emptyView, refreshButton, recyclerView);
    }
    // The resource name has the form package:id/name, which tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
