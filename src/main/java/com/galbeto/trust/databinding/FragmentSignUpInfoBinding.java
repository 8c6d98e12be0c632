/*
 * Gives the sign-up info screen typed access to its email field, password field, username field,
 * show-password icon and next button. The binding is built either by inflating
 * fragment_sign_up_info or by binding a view already inflated from it. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the ones that take it. Those
 * overloads pass the layout id to ViewDataBinding.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.galbeto.trust.view.EmailAutoCompleteTextView;

public abstract class FragmentSignUpInfoBinding extends ViewDataBinding {
  public final EmailAutoCompleteTextView etEmail;

  public final EditText etPassword;

  public final EditText etUsername;

  public final ImageView ivShowPassword;

  public final CustomTextView tvNext;

  /**
   * Constructor parameters follow field order (email, password, username, icon, next), which need
   * not match the order the views appear in the layout.
   */
  protected FragmentSignUpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmailAutoCompleteTextView etEmail, EditText etPassword, EditText etUsername,
      ImageView ivShowPassword, CustomTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivShowPassword = ivShowPassword;
    this.tvNext = tvNext;
  }

  @NonNull
  public static FragmentSignUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; whether the tree is added to it depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpInfoBinding>inflateInternal(inflater, R.layout.fragment_sign_up_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with the parent fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<FragmentSignUpInfoBinding>inflateInternal(inflater, R.layout.fragment_sign_up_info, null, false, component);
  }

  public static FragmentSignUpInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class builds for view; the result is cast to
    // this type.
    return (FragmentSignUpInfoBinding)bind(component, view, R.layout.fragment_sign_up_info);
  }
}
