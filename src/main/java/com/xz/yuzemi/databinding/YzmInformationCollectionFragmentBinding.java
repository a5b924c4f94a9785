/*
 * Wraps the information-collection layout, exposing its back button and list as typed fields.
 * inflate creates the views and hands the root to bind. bind verifies four IDs and throws if any
 * is absent.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

public final class YzmInformationCollectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvInformation;

  /**
   * tvTitle and vTop are confirmed to exist by bind but are not stored, so only ivBack and
   * rvInformation are reachable through fields.
   */
  private YzmInformationCollectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvInformation, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout vTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvInformation = rvInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzmInformationCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, so bind sees the layout's own root. When attachToParent is
    // true it is added to parent by hand.
    View root = inflater.inflate(R.layout.yzm_information_collection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzmInformationCollectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search. Breaking out therefore carries the ID that failed down
    // to the error message.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_information;
      RecyclerView rvInformation = rootView.findViewById(id);
      if (rvInformation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      ConstraintLayout vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      return new YzmInformationCollectionFragmentBinding((ConstraintLayout) rootView, ivBack,
          rvInformation, tvTitle, vTop);
    }
    // Example: if rv_information is absent, iv_back has already succeeded, id equals
    // R.id.rv_information, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
