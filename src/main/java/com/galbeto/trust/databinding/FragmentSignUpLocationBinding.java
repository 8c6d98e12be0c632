/*
 * Exposes the content label and next button of the fragment_sign_up_location layout as typed
 * fields. The binding comes either from inflating that layout or from binding a view already
 * inflated from it. The short overloads insert DataBindingUtil's default component and then
 * delegate. The long overloads pass fragment_sign_up_location's resource id into ViewDataBinding.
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

public abstract class FragmentSignUpLocationBinding extends ViewDataBinding {
  public final CustomTextView tvContent;

  public final CustomTextView tvNext;

  /**
   * Forwards root and observed-field count to the base class, then keeps the two labels supplied
   * by the subclass.
   */
  protected FragmentSignUpLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView tvContent, CustomTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvNext = tvNext;
  }

  @NonNull
  public static FragmentSignUpLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree becomes a child of root; with false root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpLocationBinding>inflateInternal(inflater, R.layout.fragment_sign_up_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root view with no parent that the caller must add to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false for attaching are fixed here.
    return ViewDataBinding.<FragmentSignUpLocationBinding>inflateInternal(inflater, R.layout.fragment_sign_up_location, null, false, component);
  }

  public static FragmentSignUpLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or retrieves the binding for an existing view by layout id and casts it to this type.
    return (FragmentSignUpLocationBinding)bind(component, view, R.layout.fragment_sign_up_location);
  }
}
