/*
 * Exposes typed references to three views of the fragment_trust layout: a progress loading view, a
 * recycler list and a smart refresh layout. They sit on top of the data-binding base class. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_trust, and every
 * bind overload ends in the base bind with that same layout id. The library then builds the
 * concrete subclass. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(), so the two-argument and four-argument forms behave alike.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.trust.R;
import com.galbeto.trust.view.ProgressLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTrustBinding extends ViewDataBinding {
  @NonNull
  public final ProgressLoadingView mProgressCombineView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Receives views the subclass has already located and keeps them in final fields;
   * _localFieldCount goes unchanged to the base class, which uses it to size its observed-field
   * tracking.
   */
  protected FragmentTrustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressLoadingView mProgressCombineView, RecyclerView mRecyclerView,
      SmartRefreshLayout mSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mProgressCombineView = mProgressCombineView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @NonNull
  public static FragmentTrustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the default component, so callers never handle the
    // component object themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this overload can only ever yield a fragment_trust binding;
    // root supplies layout params and, when attachToRoot is true, becomes the parent.
    return ViewDataBinding.<FragmentTrustBinding>inflateInternal(inflater, R.layout.fragment_trust, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrustBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false returns a detached hierarchy whose root has no
    // parent-derived layout params until it is added somewhere.
    return ViewDataBinding.<FragmentTrustBinding>inflateInternal(inflater, R.layout.fragment_trust, null, false, component);
  }

  public static FragmentTrustBinding bind(@NonNull View view) {
    // Uses the default component, mirroring the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrustBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from fragment_trust, because the base bind
    // chooses the binding by the layout id passed here.
    return (FragmentTrustBinding)bind(component, view, R.layout.fragment_trust);
  }
}
