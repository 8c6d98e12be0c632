/*
 * Wraps the inflated fragment_moment layout and exposes seven views from it: a title frame, three
 * image views, the progress view, the recycler view and the refresh layout. Instances come from
 * inflate or bind. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which hand R.layout.fragment_moment to ViewDataBinding. The concrete
 * FragmentMomentBindingImpl maps each id to slots 1 through 7 and passes them to the constructor
 * here in field order.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.trust.R;
import com.galbeto.trust.view.ProgressLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the id-bearing views of the fragment_moment layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class FragmentMomentBinding extends ViewDataBinding {
  /**
   * Slot 1 in FragmentMomentBindingImpl; the three image views follow in slots 2 to 4.
   */
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivAddMoment;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivNotification;

  /**
   * Slots 5 to 7 hold this view, mRecyclerView and mSmartRefreshLayout.
   */
  @NonNull
  public final ProgressLoadingView mProgressCombineView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected FragmentMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitle,
      ImageView ivAddMoment,
      ImageView ivFilter,
      ImageView ivNotification,
      ProgressLoadingView mProgressCombineView,
      RecyclerView mRecyclerView,
      SmartRefreshLayout mSmartRefreshLayout) {
    // _localFieldCount is 0 from the subclass, since the layout declares no variables to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.ivAddMoment = ivAddMoment;
    this.ivFilter = ivFilter;
    this.ivNotification = ivNotification;
    this.mProgressCombineView = mProgressCombineView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true and root is non-null. With
    // attachToRoot false, a non-null root still supplies layout params for the inflated root.
    return ViewDataBinding.<FragmentMomentBinding>inflateInternal(inflater, R.layout.fragment_moment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentBinding>inflateInternal(inflater, R.layout.fragment_moment, null, false, component);
  }

  public static FragmentMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding.bind building the binding class registered for
   * R.layout.fragment_moment.
   */
  @Deprecated
  public static FragmentMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_moment layout.
    return (FragmentMomentBinding)bind(component, view, R.layout.fragment_moment);
  }
}
