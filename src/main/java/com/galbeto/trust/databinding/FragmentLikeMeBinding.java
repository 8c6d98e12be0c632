/*
 * Gives typed access to five views of the fragment_like_me layout: a LinearLayout and a
 * CustomTextView for the unlock area, a ProgressLoadingView, a RecyclerView and a
 * SmartRefreshLayout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_like_me, and bind ends in ViewDataBinding.bind, so the concrete subclass the
 * library makes for that layout supplies the view references. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so the component and non-component forms
 * behave the same when the default is used.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.galbeto.trust.view.ProgressLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLikeMeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnlUnlockThem;

  @NonNull
  public final ProgressLoadingView mProgressCombineView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final CustomTextView tvUnlockThem;

  /**
   * The subclass looks up each view from the inflated tree and passes it in; the fields are final,
   * so they never change after construction.
   */
  protected FragmentLikeMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnlUnlockThem, ProgressLoadingView mProgressCombineView,
      RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout,
      CustomTextView tvUnlockThem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnlUnlockThem = lnlUnlockThem;
    this.mProgressCombineView = mProgressCombineView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.tvUnlockThem = tvUnlockThem;
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root; when false, root only
   * supplies layout params.
   */
  @NonNull
  public static FragmentLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_like_me and returns the matching binding, typed through the generic
    // parameter.
    return ViewDataBinding.<FragmentLikeMeBinding>inflateInternal(inflater, R.layout.fragment_like_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLikeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout_* attributes on the XML root are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentLikeMeBinding>inflateInternal(inflater, R.layout.fragment_like_me, null, false, component);
  }

  /**
   * Wraps a view that is already the root of an inflated fragment_like_me layout, without
   * inflating again.
   */
  public static FragmentLikeMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLikeMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLikeMeBinding)bind(component, view, R.layout.fragment_like_me);
  }
}
