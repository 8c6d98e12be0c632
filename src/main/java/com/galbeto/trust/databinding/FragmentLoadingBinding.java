/*
 * Gives typed access to three views of the fragment_loading layout: a FrameLayout, a
 * ProgressLoadingView and a CustomTextView. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_loading, and bind ends in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the final fields through the
 * protected constructor, so callers reach the views only after inflate or bind returns.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.galbeto.trust.view.ProgressLoadingView;

public abstract class FragmentLoadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final ProgressLoadingView mProgressLoading;

  @NonNull
  public final CustomTextView tvEditFilter;

  /**
   * The parameter order must match the order in which the subclass passes the views; a swap would
   * give a ClassCastException there or put a view in the wrong field.
   */
  protected FragmentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flEmpty, ProgressLoadingView mProgressLoading, CustomTextView tvEditFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEmpty = flEmpty;
    this.mProgressLoading = mProgressLoading;
    this.tvEditFilter = tvEditFilter;
  }

  /**
   * When attachToRoot is false, root only gives the layout params used during inflation.
   */
  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_loading and returns the binding created for it.
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_* attributes have nothing to apply against.
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, null, false, component);
  }

  /**
   * Expects the root view of an already inflated fragment_loading layout.
   */
  public static FragmentLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoadingBinding)bind(component, view, R.layout.fragment_loading);
  }
}
