/*
 * Binds the information-detail layout: a back button, a list, a title, and a no-data panel with
 * its own text. inflate produces the view tree and defers to bind. bind resolves six IDs in order
 * and returns a binding, or throws naming the first unresolved ID.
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

import com.xz.yuzemi.R;

public final class YzmInformationDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvInformationDetail;

  @NonNull
  public final TextView tvNodataTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vNodata;

  /**
   * vTop is required by bind and passed here, but nothing stores it, so the top bar must be
   * fetched from the root if needed.
   */
  private YzmInformationDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvInformationDetail,
      @NonNull TextView tvNodataTitle, @NonNull TextView tvTitle, @NonNull LinearLayout vNodata,
      @NonNull ConstraintLayout vTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvInformationDetail = rvInformationDetail;
    this.tvNodataTitle = tvNodataTitle;
    this.tvTitle = tvTitle;
    this.vNodata = vNodata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzmInformationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root itself. addView then attaches it
    // only on request.
    View root = inflater.inflate(R.layout.yzm_information_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzmInformationDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On the first null result, break exits this block with id pointing at the view that was not
    // found, and the lookups that follow never run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_information_detail;
      RecyclerView rvInformationDetail = rootView.findViewById(id);
      if (rvInformationDetail == null) {
        break missingId;
      }

      id = R.id.tv_nodata_title;
      TextView tvNodataTitle = rootView.findViewById(id);
      if (tvNodataTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_nodata;
      LinearLayout vNodata = rootView.findViewById(id);
      if (vNodata == null) {
        break missingId;
      }

      id = R.id.v_top;
      ConstraintLayout vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which holds only when the layout's top element is
      // that type.
      return new YzmInformationDetailFragmentBinding((ConstraintLayout) rootView, ivBack,
          rvInformationDetail, tvNodataTitle, tvTitle, vNodata, vTop);
    }
    // Example: with every view present except v_nodata, id is R.id.v_nodata after the break.
    // getResourceName expands it to the full resource name used in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
