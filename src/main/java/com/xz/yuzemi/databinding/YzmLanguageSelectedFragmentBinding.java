/*
 * Gives typed access to the language-selection layout's search field, back button and list.
 * inflate creates the view tree and passes it to bind. bind checks four IDs and fails with the
 * name of the first one missing.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

public final class YzmLanguageSelectedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvLanguage;

  /**
   * vTop is looked up and must exist, yet no field keeps it. Only editSearch, ivBack and
   * rvLanguage are exposed.
   */
  private YzmLanguageSelectedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView ivBack, @NonNull RecyclerView rvLanguage,
      @NonNull ConstraintLayout vTop) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzmLanguageSelectedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root, which bind needs. Attachment to
    // parent is done explicitly just below.
    View root = inflater.inflate(R.layout.yzm_language_selected_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzmLanguageSelectedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its target ID in id first, so whichever search fails leaves id set to
    // that ID when control breaks out.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = rootView.findViewById(id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.v_top;
      ConstraintLayout vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      return new YzmLanguageSelectedFragmentBinding((ConstraintLayout) rootView, editSearch,
          ivBack, rvLanguage, vTop);
    }
    // Example: if edit_search is missing, no other lookup runs, and the message names
    // edit_search's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
