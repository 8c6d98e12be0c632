/*
 * Gives typed access to the four EditTexts, two ImageViews, two step containers and two text views
 * of the activity_forgot_password layout. The static factories resolve
 * R.layout.activity_forgot_password and leave inflating and view lookup to ViewDataBinding. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one. The binding that comes back holds each view in a final field, so
 * activity code reads them without looking them up by id.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

/**
 * Holds the id-bearing views of the activity_forgot_password layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etResetCode;

  @NonNull
  public final ImageView ivConfirmShowPassword;

  @NonNull
  public final ImageView ivNewShowPassword;

  @NonNull
  public final LinearLayout lnlStepOne;

  @NonNull
  public final LinearLayout lnlStepTwo;

  @NonNull
  public final CustomTextView tvSave;

  @NonNull
  public final CustomTextView tvSend;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etConfirmPassword,
      EditText etEmail,
      EditText etNewPassword,
      EditText etResetCode,
      ImageView ivConfirmShowPassword,
      ImageView ivNewShowPassword,
      LinearLayout lnlStepOne,
      LinearLayout lnlStepTwo,
      CustomTextView tvSave,
      CustomTextView tvSend) {
    // _localFieldCount arrives as 0 from the generated subclass, because the layout has no
    // observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow parameter order; all four EditTexts share one type, so swapping two
    // arguments would compile yet store, for example, the email box in etConfirmPassword.
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etNewPassword = etNewPassword;
    this.etResetCode = etResetCode;
    this.ivConfirmShowPassword = ivConfirmShowPassword;
    this.ivNewShowPassword = ivNewShowPassword;
    this.lnlStepOne = lnlStepOne;
    this.lnlStepTwo = lnlStepTwo;
    this.tvSave = tvSave;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; a null root means the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as calling the three-argument form with a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_forgot_password, such as an activity's content
   * view.
   */
  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_forgot_password layout.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
