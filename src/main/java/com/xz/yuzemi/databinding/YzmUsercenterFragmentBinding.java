/*
 * Binds the user-center screen layout. inflate builds the view tree from the layout resource and
 * hands it to bind, which looks up each required child by id and fails fast if any is absent. It
 * then wraps the scroll-view root and the kept children in an immutable holder. Callers reach
 * child views through the public final fields and the whole screen through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

public final class YzmUsercenterFragmentBinding implements ViewBinding {
  /**
   * The NestedScrollView that bind received; getRoot returns it so the caller can place the whole
   * screen.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ConstraintLayout vAbout;

  @NonNull
  public final ConstraintLayout vAgreement;

  @NonNull
  public final ConstraintLayout vContact;

  @NonNull
  public final ConstraintLayout vFeedback;

  @NonNull
  public final LinearLayout vHead;

  @NonNull
  public final ConstraintLayout vInfo;

  @NonNull
  public final ConstraintLayout vLoginoff;

  @NonNull
  public final ConstraintLayout vOtherInfo;

  @NonNull
  public final ConstraintLayout vPrivacy;

  /**
   * The eight ivIc views are required by bind but stored in no field, so they only make binding
   * fail when absent; the remaining arguments map one to one onto the public fields.
   */
  private YzmUsercenterFragmentBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivIc1,
      @NonNull ImageView ivIc2, @NonNull ImageView ivIc3, @NonNull ImageView ivIc4,
      @NonNull ImageView ivIc5, @NonNull ImageView ivIc6, @NonNull ImageView ivIc7,
      @NonNull ImageView ivIc8, @NonNull ImageView ivLogout, @NonNull TextView tvName,
      @NonNull ConstraintLayout vAbout, @NonNull ConstraintLayout vAgreement,
      @NonNull ConstraintLayout vContact, @NonNull ConstraintLayout vFeedback,
      @NonNull LinearLayout vHead, @NonNull ConstraintLayout vInfo,
      @NonNull ConstraintLayout vLoginoff, @NonNull ConstraintLayout vOtherInfo,
      @NonNull ConstraintLayout vPrivacy) {
    this.rootView = rootView;
    this.ivLogout = ivLogout;
    this.tvName = tvName;
    this.vAbout = vAbout;
    this.vAgreement = vAgreement;
    this.vContact = vContact;
    this.vFeedback = vFeedback;
    this.vHead = vHead;
    this.vInfo = vInfo;
    this.vLoginoff = vLoginoff;
    this.vOtherInfo = vOtherInfo;
    this.vPrivacy = vPrivacy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static YzmUsercenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params; the optional addView below
    // does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.yzm_usercenter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzmUsercenterFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw below can report which lookup failed.
    int id;
    // Each step sets id before findViewById and breaks out on null, so the first absent view in
    // this fixed order ends the search and later views are not checked.
    missingId: {
      id = R.id.iv_ic1;
      ImageView ivIc1 = (ImageView) rootView.findViewById(id);
      if (ivIc1 == null) {
        break missingId;
      }

      id = R.id.iv_ic2;
      ImageView ivIc2 = (ImageView) rootView.findViewById(id);
      if (ivIc2 == null) {
        break missingId;
      }

      id = R.id.iv_ic3;
      ImageView ivIc3 = (ImageView) rootView.findViewById(id);
      if (ivIc3 == null) {
        break missingId;
      }

      id = R.id.iv_ic4;
      ImageView ivIc4 = (ImageView) rootView.findViewById(id);
      if (ivIc4 == null) {
        break missingId;
      }

      id = R.id.iv_ic5;
      ImageView ivIc5 = (ImageView) rootView.findViewById(id);
      if (ivIc5 == null) {
        break missingId;
      }

      id = R.id.iv_ic6;
      ImageView ivIc6 = (ImageView) rootView.findViewById(id);
      if (ivIc6 == null) {
        break missingId;
      }

      id = R.id.iv_ic7;
      ImageView ivIc7 = (ImageView) rootView.findViewById(id);
      if (ivIc7 == null) {
        break missingId;
      }

      id = R.id.iv_ic8;
      ImageView ivIc8 = (ImageView) rootView.findViewById(id);
      if (ivIc8 == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = (ImageView) rootView.findViewById(id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_about;
      ConstraintLayout vAbout = (ConstraintLayout) rootView.findViewById(id);
      if (vAbout == null) {
        break missingId;
      }

      id = R.id.v_agreement;
      ConstraintLayout vAgreement = (ConstraintLayout) rootView.findViewById(id);
      if (vAgreement == null) {
        break missingId;
      }

      id = R.id.v_contact;
      ConstraintLayout vContact = (ConstraintLayout) rootView.findViewById(id);
      if (vContact == null) {
        break missingId;
      }

      id = R.id.v_feedback;
      ConstraintLayout vFeedback = (ConstraintLayout) rootView.findViewById(id);
      if (vFeedback == null) {
        break missingId;
      }

      id = R.id.v_head;
      // Unlike the other v_ rows this one is cast to LinearLayout; each cast must match the view
      // type in the layout, or the lookup throws ClassCastException instead of reaching the
      // missing-id path.
      LinearLayout vHead = (LinearLayout) rootView.findViewById(id);
      if (vHead == null) {
        break missingId;
      }

      id = R.id.v_info;
      ConstraintLayout vInfo = (ConstraintLayout) rootView.findViewById(id);
      if (vInfo == null) {
        break missingId;
      }

      id = R.id.v_loginoff;
      ConstraintLayout vLoginoff = (ConstraintLayout) rootView.findViewById(id);
      if (vLoginoff == null) {
        break missingId;
      }

      id = R.id.v_other_info;
      ConstraintLayout vOtherInfo = (ConstraintLayout) rootView.findViewById(id);
      if (vOtherInfo == null) {
        break missingId;
      }

      id = R.id.v_privacy;
      ConstraintLayout vPrivacy = (ConstraintLayout) rootView.findViewById(id);
      if (vPrivacy == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast assumes the given root is the
      // layout's NestedScrollView, and any other root type throws ClassCastException.
      return new YzmUsercenterFragmentBinding((NestedScrollView) rootView, ivIc1, ivIc2, ivIc3,
          ivIc4, ivIc5, ivIc6, ivIc7, ivIc8, ivLogout, tvName, vAbout, vAgreement, vContact,
          vFeedback, vHead, vInfo, vLoginoff, vOtherInfo, vPrivacy);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/v_head when that view is absent, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
