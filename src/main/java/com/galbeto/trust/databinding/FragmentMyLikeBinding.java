/*
 * Wraps the inflated fragment_my_like layout and exposes a progress view, a recycler view and a
 * refresh layout as final fields. The inflate and bind overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those inflate or bind
 * R.layout.fragment_my_like through ViewDataBinding.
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

/**
 * Holds the id-bearing views of the fragment_my_like layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class FragmentMyLikeBinding extends ViewDataBinding {
  /**
   * FragmentMyLikeBindingImpl fills this from slot 0, the slot kept for the layout root, and
   * clears that view's tag after construction. No id entry in its table maps to this field.
   */
  @NonNull
  public final ProgressLoadingView mProgressCombineView;

  /**
   * Slots 1 and 2 of FragmentMyLikeBindingImpl's bindings array supply this view and
   * mSmartRefreshLayout.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected FragmentMyLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressLoadingView mProgressCombineView,
      RecyclerView mRecyclerView,
      SmartRefreshLayout mSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mProgressCombineView = mProgressCombineView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @NonNull
  public static FragmentMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyLikeBinding>inflateInternal(inflater, R.layout.fragment_my_like, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is not attached to
    // any view group.
    return ViewDataBinding.<FragmentMyLikeBinding>inflateInternal(inflater, R.layout.fragment_my_like, null, false, component);
  }

  public static FragmentMyLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding made by ViewDataBinding.bind for R.layout.fragment_my_like. The cast holds
   * only when the view's layout matches.
   */
  @Deprecated
  public static FragmentMyLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_my_like layout.
    return (FragmentMyLikeBinding)bind(component, view, R.layout.fragment_my_like);
  }
}
