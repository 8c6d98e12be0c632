/*
 * Gives typed access to the four views with ids in the activity_sign_choose layout, on top of the
 * AndroidX data binding base class. The inflate overloads build the tree from the layout resource,
 * and the bind overloads wrap an existing root. In both cases the concrete subclass passes the
 * views to the constructor in declaration order.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

/**
 * Holds the id-bearing views of the activity_sign_choose layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class ActivitySignChooseBinding extends ViewDataBinding {
  /**
   * This is filled from the first slot after the root in the subclass's bindings array. The
   * binding holds the reference only and sets no listener or checked state.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CustomTextView tvAgreement;

  @NonNull
  public final CustomTextView tvSignIn;

  @NonNull
  public final CustomTextView tvSignUp;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected ActivitySignChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      CustomTextView tvAgreement,
      CustomTextView tvSignIn,
      CustomTextView tvSignUp) {
    // The base class stores the root and the local field count. The count is zero because the
    // layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.tvAgreement = tvAgreement;
    this.tvSignIn = tvSignIn;
    this.tvSignUp = tvSignUp;
  }

  @NonNull
  public static ActivitySignChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies the inflated root's layout params. The tree is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySignChooseBinding>inflateInternal(inflater, R.layout.activity_sign_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignChooseBinding>inflateInternal(inflater, R.layout.activity_sign_choose, null, false, component);
  }

  public static ActivitySignChooseBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_sign_choose layout. A view from a
    // different layout does not map to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_sign_choose layout.
    return (ActivitySignChooseBinding)bind(component, view, R.layout.activity_sign_choose);
  }
}
