/*
 * Gives typed access to the three views with ids in the activity_report layout, on top of the
 * AndroidX data binding base class. The inflate overloads build the view tree from the layout
 * resource, and the bind overloads wrap an existing root. In both cases the concrete subclass
 * fills the final fields from a slot-ordered array.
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
import com.galbeto.trust.view.CustomTextView;
import com.galbeto.trust.view.ProgressLoadingView;

/**
 * Holds the id-bearing views of the activity_report layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 1 of its bindings array; the next two fields take slots 2
   * and 3.
   */
  @NonNull
  public final ProgressLoadingView mProgressCombineView;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final CustomTextView tvSend;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressLoadingView mProgressCombineView,
      RecyclerView mRv,
      CustomTextView tvSend) {
    // The local field count the subclass passes is zero, so the base class observes nothing for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.mProgressCombineView = mProgressCombineView;
    this.mRv = mRv;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null, it supplies the inflated root's layout params. The tree is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_report tree, found through the tag set at
    // inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_report layout.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
