/*
 * Gives typed access to the views of the question-detail layout. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by ID and either returns a binding that
 * holds those views or throws, naming the first ID it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

public final class YzmHomeQuestionDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NestedScrollView vQuestion1;

  @NonNull
  public final ConstraintLayout vQuestion2;

  @NonNull
  public final NestedScrollView vQuestion3;

  /**
   * Takes every view bind found. v_top is looked up and passed in, but no field keeps it, so code
   * that needs it must find it again from getRoot().
   */
  private YzmHomeQuestionDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvSetting, @NonNull TextView tvTitle,
      @NonNull NestedScrollView vQuestion1, @NonNull ConstraintLayout vQuestion2,
      @NonNull NestedScrollView vQuestion3, @NonNull ConstraintLayout vTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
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
  public static YzmHomeQuestionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is the view bind expects. parent still supplies layout parameters, and the addView call
    // below does the attaching.
    View root = inflater.inflate(R.layout.yzm_home_question_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzmHomeQuestionDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id holding the first ID that was
    // not found, and the later lookups are skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_question1;
      NestedScrollView vQuestion1 = rootView.findViewById(id);
      if (vQuestion1 == null) {
        break missingId;
      }

      id = R.id.v_question2;
      ConstraintLayout vQuestion2 = rootView.findViewById(id);
      if (vQuestion2 == null) {
        break missingId;
      }

      id = R.id.v_question3;
      NestedScrollView vQuestion3 = rootView.findViewById(id);
      if (vQuestion3 == null) {
        break missingId;
      }

      id = R.id.v_top;
      ConstraintLayout vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException, not with the missing-view error.
      return new YzmHomeQuestionDetailFragmentBinding((ConstraintLayout) rootView, ivBack,
          tvSetting, tvTitle, vQuestion1, vQuestion2, vQuestion3, vTop);
    }
    // Example: if iv_back and tv_setting resolve but tv_title does not, id still holds
    // R.id.tv_title, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
