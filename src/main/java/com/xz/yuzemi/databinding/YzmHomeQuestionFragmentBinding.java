/*
 * Binds the question-list layout to typed fields so callers avoid repeated findViewById calls. The
 * static inflate creates the layout and delegates to bind, which checks seven IDs in a fixed
 * order. It either builds the binding or raises NullPointerException with the readable name of the
 * first absent view.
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
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

public final class YzmHomeQuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final ConstraintLayout vQuestion1;

  @NonNull
  public final ConstraintLayout vQuestion2;

  @NonNull
  public final ConstraintLayout vQuestion3;

  /**
   * ivArrow2 and vTop arrive here only because bind requires them. Neither becomes a field, yet a
   * layout without iv_arrow2 or v_top still cannot be bound.
   */
  private YzmHomeQuestionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow2, @NonNull ImageView ivBack, @NonNull TextView tvContact,
      @NonNull ConstraintLayout vQuestion1, @NonNull ConstraintLayout vQuestion2,
      @NonNull ConstraintLayout vQuestion3, @NonNull ConstraintLayout vTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvContact = tvContact;
    this.vQuestion1 = vQuestion1;
    this.vQuestion2 = vQuestion2;
    this.vQuestion3 = vQuestion3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzmHomeQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind receives the layout root
    // rather than the parent. Attaching happens explicitly afterward, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.yzm_home_question_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzmHomeQuestionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id already
    // set to the ID being searched for.
    missingId: {
      id = R.id.iv_arrow2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.v_question1;
      ConstraintLayout vQuestion1 = rootView.findViewById(id);
      if (vQuestion1 == null) {
        break missingId;
      }

      id = R.id.v_question2;
      ConstraintLayout vQuestion2 = rootView.findViewById(id);
      if (vQuestion2 == null) {
        break missingId;
      }

      id = R.id.v_question3;
      ConstraintLayout vQuestion3 = rootView.findViewById(id);
      if (vQuestion3 == null) {
        break missingId;
      }

      id = R.id.v_top;
      ConstraintLayout vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // rootView is cast without a check, so the layout's outermost element must be a
      // ConstraintLayout.
      return new YzmHomeQuestionFragmentBinding((ConstraintLayout) rootView, ivArrow2, ivBack,
          tvContact, vQuestion1, vQuestion2, vQuestion3, vTop);
    }
    // Because iv_arrow2 is checked first, a layout missing both iv_arrow2 and iv_back reports only
    // iv_arrow2. getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
