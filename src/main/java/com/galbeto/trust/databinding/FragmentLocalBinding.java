/*
 * Gives typed access to seven views of the fragment_local layout: a GPS prompt made of two
 * FrameLayouts, a LinearLayout and a CustomTextView button, plus a ProgressLoadingView, a
 * RecyclerView and a SmartRefreshLayout. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_local, and bind ends in
 * ViewDataBinding.bind, so the concrete subclass the library creates for that layout provides the
 * views. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * The protected constructor fills the final fields once, so the view references stay fixed for the
 * life of the binding.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class FragmentLocalBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnOpenGps;

  @NonNull
  public final FrameLayout flLocationFailed;

  @NonNull
  public final FrameLayout flOpenGps;

  @NonNull
  public final LinearLayout lnlOpenGps;

  @NonNull
  public final ProgressLoadingView mProgressCombineView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * The parameters come in the order of the field declarations; the subclass passes its array
   * slots in that order, so any change here must match there.
   */
  protected FragmentLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnOpenGps, FrameLayout flLocationFailed, FrameLayout flOpenGps,
      LinearLayout lnlOpenGps, ProgressLoadingView mProgressCombineView,
      RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenGps = btnOpenGps;
    this.flLocationFailed = flLocationFailed;
    this.flOpenGps = flOpenGps;
    this.lnlOpenGps = lnlOpenGps;
    this.mProgressCombineView = mProgressCombineView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  /**
   * When attachToRoot is false, the view is not added to root, and root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_local and returns its binding, typed through the generic parameter.
    return ViewDataBinding.<FragmentLocalBinding>inflateInternal(inflater, R.layout.fragment_local, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_* attributes are not applied against one.
    return ViewDataBinding.<FragmentLocalBinding>inflateInternal(inflater, R.layout.fragment_local, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_local root instead of inflating again.
   */
  public static FragmentLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLocalBinding)bind(component, view, R.layout.fragment_local);
  }
}
