/*
 * Gives the home page typed references to its views: the banner pager, the two language labels
 * with the swap button between them, the floating-ball toggle, its hint text and the help button.
 * inflate builds the tree and passes it to bind. bind looks each view up by id in a fixed order
 * and builds the holder only when all seven are present. Beyond these references and the root, the
 * holder keeps no state.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

/**
 * Handles for the home page: the banner, the language pair with its swap button, the floating-ball toggle with its hint and the help button.
 */
public final class YzmHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final TextView floatBallToggle;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView originLanguageView;

  @NonNull
  public final ImageView questionButton;

  @NonNull
  public final ImageView swapButton;

  @NonNull
  public final TextView targetLanguageView;

  private YzmHomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 bannerPager, @NonNull TextView floatBallToggle, @NonNull TextView hintText, @NonNull TextView originLanguageView, @NonNull ImageView questionButton, @NonNull ImageView swapButton, @NonNull TextView targetLanguageView) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.floatBallToggle = floatBallToggle;
    this.hintText = hintText;
    this.originLanguageView = originLanguageView;
    this.questionButton = questionButton;
    this.swapButton = swapButton;
    this.targetLanguageView = targetLanguageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzmHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching happens just below and
    // only when asked, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.yzm_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzmHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null test, so breaking out of this block leaves id
    // naming the first absent view. For example, if banner_pager is found but float_ball_toggle is
    // not, the message names float_ball_toggle and the later ids are never checked.
    missingId: {
      id = R.id.banner_pager;
      ViewPager2 bannerPager = rootView.findViewById(id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.float_ball_toggle;
      TextView floatBallToggle = rootView.findViewById(id);
      if (floatBallToggle == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.origin_language_view;
      TextView originLanguageView = rootView.findViewById(id);
      if (originLanguageView == null) {
        break missingId;
      }

      id = R.id.question_button;
      ImageView questionButton = rootView.findViewById(id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.swap_button;
      ImageView swapButton = rootView.findViewById(id);
      if (swapButton == null) {
        break missingId;
      }

      id = R.id.target_language_view;
      TextView targetLanguageView = rootView.findViewById(id);
      if (targetLanguageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new YzmHomeFragmentBinding((ConstraintLayout) rootView, bannerPager, floatBallToggle, hintText, originLanguageView, questionButton, swapButton, targetLanguageView);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
