/*
 * Declares the abstract binding for the activity_sign_up layout, with typed fields for its back
 * icon, top icon, pager and indicator row. Callers get an instance through the static inflate or
 * bind methods, which hand the layout id to ViewDataBinding. In this document,
 * ActivitySignUpBindingImpl maps the layout's views into an array and passes them to the
 * constructor here, which stores them.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galbeto.trust.R;

/**
 * Holds the id-bearing views of the activity_sign_up layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout circleIndicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout circleIndicator,
      ImageView ivBack,
      ImageView ivTopIcon,
      ViewPager vpContent) {
    // The base class must be built first, because it keeps the root view and the count of observed
    // fields, which is zero for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIndicator = circleIndicator;
    this.ivBack = ivBack;
    this.ivTopIcon = ivTopIcon;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the no-parent one below route through the deprecated overloads with the
    // app-wide default component, so all paths end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, a non-null root is expected so the inflated view can be added to
    // it.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the inflated root gets no layout params from a parent.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  public static ActivitySignUpBinding bind(@NonNull View view) {
    // This does not inflate anything. It only wraps a view tree that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_sign_up layout.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
