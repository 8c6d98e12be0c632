/*
 * Gives typed access to the six views with ids in the activity_payment layout, on top of the
 * AndroidX data binding base class. Callers get an instance in one of two ways: from an inflate
 * method, which inflates the layout and returns the binding built for it, or from bind, which
 * wraps a root that is already inflated. Either way the concrete subclass fills every field from
 * the view tree before the instance is returned.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.galbeto.trust.view.ProgressLoadingView;
import com.youth.banner.Banner;

/**
 * Holds the id-bearing views of the activity_payment layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 1 of the array that mapBindings builds. Slots 2 to 6 feed
   * the later fields in declaration order, so adding a view means changing both that mapping and
   * the constructor.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressLoadingView mProgressLoading;

  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final CustomTextView tvTip;

  @NonNull
  public final CustomTextView tvUpgrade;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      ImageView ivClose,
      ProgressLoadingView mProgressLoading,
      RecyclerView rvPayment,
      CustomTextView tvTip,
      CustomTextView tvUpgrade) {
    // The base class keeps the root view and the local field count. The subclass passes zero for
    // the count because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivClose = ivClose;
    this.mProgressLoading = mProgressLoading;
    this.rvPayment = rvPayment;
    this.tvTip = tvTip;
    this.tvUpgrade = tvUpgrade;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component passed on is whatever DataBindingUtil holds as its default, which stays null
    // unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, LayoutInflater uses it to build the layout params of the inflated root
    // even if attachToRoot is false. When attachToRoot is true, the new tree is also added to
    // root.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is given, the root view's layout_ attributes are not turned into layout
    // params until the caller adds it somewhere.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  public static ActivityPaymentBinding bind(@NonNull View view) {
    // This fails unless the view was tagged as the root of activity_payment when the layout was
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_payment layout.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
