/*
 * Exposes the main screen's tab RadioGroup and its pager button through one holder. inflate
 * creates the layout and passes it to bind. bind checks tab_group, then pager_button, and throws
 * for the first one it cannot find. pagerButton is typed as a plain View, so only View methods are
 * available on it without a cast.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

/**
 * Handles for the main screen: the tab row and the pager button above the page container.
 */
public final class YzmMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final View pagerButton;

  private YzmMainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup tabGroup, @NonNull View pagerButton) {
    this.rootView = rootView;
    this.tabGroup = tabGroup;
    this.pagerButton = pagerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzmMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent can shape the layout params. The add is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yzm_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzmMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_group;
      RadioGroup tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.pager_button;
      View pagerButton = rootView.findViewById(id);
      if (pagerButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root of another type fails this cast with
      // ClassCastException.
      return new YzmMainFragmentBinding((ConstraintLayout) rootView, tabGroup, pagerButton);
    }
    // The id left by the failed lookup is turned into its resource name, so the exception tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
