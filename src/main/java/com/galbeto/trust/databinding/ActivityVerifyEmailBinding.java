/*
 * Exposes nine views of the activity_verify_email layout as final fields set once in the
 * constructor. They include an email entry field, a verification code view, several text views and
 * their containers. Static factories either inflate the layout or bind an existing root. All of
 * them end in ViewDataBinding with the layout id, which chooses the matching subclass, and the
 * overloads without a component pass DataBindingUtil's default one.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.galbeto.trust.view.EmailAutoCompleteTextView;
import com.galbeto.trust.view.VerificationCodeView;

public abstract class ActivityVerifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStepOne;

  @NonNull
  public final EmailAutoCompleteTextView etEmail;

  @NonNull
  public final LinearLayout lnlEmail;

  @NonNull
  public final LinearLayout lnlStepTwo;

  @NonNull
  public final CustomTextView tvEmail;

  @NonNull
  public final CustomTextView tvResend;

  @NonNull
  public final CustomTextView tvVerify;

  @NonNull
  public final CustomTextView tvVerifyTip;

  @NonNull
  public final VerificationCodeView verifyCode;

  /**
   * The superclass call must come first. The int gives how many observable fields the binding
   * tracks, which the shown subclass passes as 0.
   */
  protected ActivityVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStepOne, EmailAutoCompleteTextView etEmail, LinearLayout lnlEmail,
      LinearLayout lnlStepTwo, CustomTextView tvEmail, CustomTextView tvResend,
      CustomTextView tvVerify, CustomTextView tvVerifyTip, VerificationCodeView verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStepOne = clStepOne;
    this.etEmail = etEmail;
    this.lnlEmail = lnlEmail;
    this.lnlStepTwo = lnlStepTwo;
    this.tvEmail = tvEmail;
    this.tvResend = tvResend;
    this.tvVerify = tvVerify;
    this.tvVerifyTip = tvVerifyTip;
    this.verifyCode = verifyCode;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, plus the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, null, false, component);
  }

  public static ActivityVerifyEmailBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_verify_email for the cast to hold.
    return (ActivityVerifyEmailBinding)bind(component, view, R.layout.activity_verify_email);
  }
}
