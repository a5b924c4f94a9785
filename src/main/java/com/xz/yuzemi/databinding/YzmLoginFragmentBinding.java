/*
 * Binds the login layout: checkbox, code and phone inputs, the get-code and login text views, and
 * the policy text. inflate builds the tree and passes the root to bind. bind checks ten IDs in a
 * fixed order and constructs the binding only if all exist; otherwise it throws
 * NullPointerException naming the first absent ID.
 */
package com.xz.yuzemi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xz.yuzemi.R;

public final class YzmLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText codeEdt;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Four arguments are validated by bind but never stored: codeEdtLayout, llSecret, phoneEdtLayout
   * and vTop. The layout must still contain them, but callers cannot reach them through this
   * binding.
   */
  private YzmLoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText codeEdt, @NonNull FrameLayout codeEdtLayout, @NonNull TextView getCode,
      @NonNull LinearLayout llSecret, @NonNull TextView loginBtn, @NonNull EditText phoneEdt,
      @NonNull FrameLayout phoneEdtLayout, @NonNull TextView tvPolicy,
      @NonNull ConstraintLayout vTop) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.codeEdt = codeEdt;
    this.getCode = getCode;
    this.loginBtn = loginBtn;
    this.phoneEdt = phoneEdt;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzmLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root rather than parent, which is
    // what bind expects. Attaching is done only when attachToParent is true.
    View root = inflater.inflate(R.layout.yzm_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzmLoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With ten sequential lookups, the order here decides which ID is reported when several are
    // missing. id is updated before each search, so the break carries the failing one out of the
    // block.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.code_edt;
      EditText codeEdt = rootView.findViewById(id);
      if (codeEdt == null) {
        break missingId;
      }

      id = R.id.code_edt_layout;
      FrameLayout codeEdtLayout = rootView.findViewById(id);
      if (codeEdtLayout == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.ll_secret;
      LinearLayout llSecret = rootView.findViewById(id);
      if (llSecret == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phone_edt;
      EditText phoneEdt = rootView.findViewById(id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.phone_edt_layout;
      FrameLayout phoneEdtLayout = rootView.findViewById(id);
      if (phoneEdtLayout == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.v_top;
      ConstraintLayout vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a ConstraintLayout. Any other root type
      // throws ClassCastException at this point.
      return new YzmLoginFragmentBinding((ConstraintLayout) rootView, checkbox, codeEdt,
          codeEdtLayout, getCode, llSecret, loginBtn, phoneEdt, phoneEdtLayout, tvPolicy, vTop);
    }
    // Example: if checkbox, code_edt and code_edt_layout resolve but get_code does not, id is
    // R.id.get_code, and the message gives its full resource name even if later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
