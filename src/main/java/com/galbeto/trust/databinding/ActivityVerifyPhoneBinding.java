/*
 * Exposes eleven views of the activity_verify_phone layout as final fields. Among them are a phone
 * number field, a RecyclerView, a verification code view and two LinearLayout step containers.
 * Static factories inflate the layout or bind an existing root. Every path reaches ViewDataBinding
 * with the activity_verify_phone id so the right subclass is built, and the overloads without a
 * component pass DataBindingUtil's default.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.galbeto.trust.view.VerificationCodeView;

public abstract class ActivityVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPhoneNumber;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout lnlStepOne;

  @NonNull
  public final LinearLayout lnlStepTwo;

  @NonNull
  public final RecyclerView rvCodeData;

  @NonNull
  public final CustomTextView tvCode;

  @NonNull
  public final CustomTextView tvPhoneNumber;

  @NonNull
  public final CustomTextView tvResend;

  @NonNull
  public final CustomTextView tvTip;

  @NonNull
  public final CustomTextView tvVerify;

  @NonNull
  public final VerificationCodeView verifyCode;

  /**
   * Receives the views in field order. The subclass has already cast each one from its slot, so a
   * wrong cast fails there rather than here.
   */
  protected ActivityVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPhoneNumber, EditText etPhoneNumber, LinearLayout lnlStepOne,
      LinearLayout lnlStepTwo, RecyclerView rvCodeData, CustomTextView tvCode,
      CustomTextView tvPhoneNumber, CustomTextView tvResend, CustomTextView tvTip,
      CustomTextView tvVerify, VerificationCodeView verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPhoneNumber = clPhoneNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.lnlStepOne = lnlStepOne;
    this.lnlStepTwo = lnlStepTwo;
    this.rvCodeData = rvCodeData;
    this.tvCode = tvCode;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvResend = tvResend;
    this.tvTip = tvTip;
    this.tvVerify = tvVerify;
    this.verifyCode = verifyCode;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true adds the result
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only lends layout parameters to the inflated root.
    return ViewDataBinding.<ActivityVerifyPhoneBinding>inflateInternal(inflater, R.layout.activity_verify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the inflated view tree detached, with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyPhoneBinding>inflateInternal(inflater, R.layout.activity_verify_phone, null, false, component);
  }

  public static ActivityVerifyPhoneBinding bind(@NonNull View view) {
    // Finds the binding already stored on view or builds one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_verify_phone.
    return (ActivityVerifyPhoneBinding)bind(component, view, R.layout.activity_verify_phone);
  }
}
