/*
 * Makes the female, male and next labels of the fragment_sign_up_gender layout reachable as typed
 * fields. The binding is produced either by inflating that layout or by binding an existing view
 * inflated from it. Each component-less overload fetches DataBindingUtil's default component and
 * calls its sibling. Those siblings call ViewDataBinding with this layout's id.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

public abstract class FragmentSignUpGenderBinding extends ViewDataBinding {
  public final CustomTextView tvFemale;

  public final CustomTextView tvMale;

  public final CustomTextView tvNext;

  /**
   * Hands root and tracked-field count to the base class first, then keeps the three labels the
   * subclass located.
   */
  protected FragmentSignUpGenderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView tvFemale, CustomTextView tvMale, CustomTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvNext = tvNext;
  }

  @NonNull
  public static FragmentSignUpGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a non-null root inflates with root's layout parameters but
    // leaves the tree unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpGenderBinding>inflateInternal(inflater, R.layout.fragment_sign_up_gender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false for attaching: the returned root is standalone.
    return ViewDataBinding.<FragmentSignUpGenderBinding>inflateInternal(inflater, R.layout.fragment_sign_up_gender, null, false, component);
  }

  public static FragmentSignUpGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_sign_up_gender, cast to this
    // type.
    return (FragmentSignUpGenderBinding)bind(component, view, R.layout.fragment_sign_up_gender);
  }
}
