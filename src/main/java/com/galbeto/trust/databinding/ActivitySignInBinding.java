/*
 * Exposes the views of the activity_sign_in layout as final fields and offers static ways to get
 * an instance, either by inflating that layout or by binding an already inflated root view. Every
 * factory ends in ViewDataBinding with the activity_sign_in layout id, and ViewDataBinding picks
 * the concrete subclass for that id. The overloads without a component pass DataBindingUtil's
 * default component. The view fields are set once in the constructor and never change.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final CustomTextView tvAgreement;

  @NonNull
  public final CustomTextView tvForgotPassword;

  @NonNull
  public final CustomTextView tvSignIn;

  /**
   * Subclasses pass views they have already found in the layout. The superclass call stores the
   * component, the root and the count of observed fields before the view fields are set.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, EditText etPassword, EditText etUsername, ImageView ivBack,
      ImageView ivShowPassword, ImageView ivSignIn, CustomTextView tvAgreement,
      CustomTextView tvForgotPassword, CustomTextView tvSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivBack = ivBack;
    this.ivShowPassword = ivShowPassword;
    this.ivSignIn = ivSignIn;
    this.tvAgreement = tvAgreement;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSignIn = tvSignIn;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated layout is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent-derived layout parameters until
    // it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_sign_in, because ViewDataBinding
    // resolves the subclass from that layout id.
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
