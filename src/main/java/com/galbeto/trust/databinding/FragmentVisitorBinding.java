/*
 * Data-binding base for the fragment_visitor layout holding five view references. Beyond the
 * progress view, recycler and refresh layout shared with the trust screen, it adds a LinearLayout
 * and a CustomTextView tied to an unlock prompt. Its inflate and bind overloads mirror the other
 * fragment bindings. Each inflate overload reaches inflateInternal with R.layout.fragment_visitor,
 * and each bind overload reaches the base bind with that id. Overloads that omit the component
 * fill in DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the located views
 * through the protected constructor.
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

public abstract class FragmentVisitorBinding extends ViewDataBinding {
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
   * Argument order must match the order in which the subclass passes its located views; two views
   * of the same type in swapped positions would still compile but bind the wrong widgets.
   */
  protected FragmentVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so all four-argument behaviour applies here
    // too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixing R.layout.fragment_visitor here means the returned binding always matches this layout;
    // attachToRoot true adds the inflated root to root.
    return ViewDataBinding.<FragmentVisitorBinding>inflateInternal(inflater, R.layout.fragment_visitor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root to a container
    // before it is shown.
    return ViewDataBinding.<FragmentVisitorBinding>inflateInternal(inflater, R.layout.fragment_visitor, null, false, component);
  }

  public static FragmentVisitorBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_visitor, since the base bind selects
    // the binding type from this layout id.
    return (FragmentVisitorBinding)bind(component, view, R.layout.fragment_visitor);
  }
}
