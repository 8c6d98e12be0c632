/*
 * Gives typed access to the age RangeSeekBar, the anywhere CheckBox, the location container and
 * six text views of the activity_filter layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_filter, and every bind overload ends in
 * ViewDataBinding.bind with the same id. The overloads without a component first fetch
 * DataBindingUtil's default component. The library then builds the binding and fills these fields
 * through the protected constructor.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.galbeto.trust.view.rangebar.RangeSeekBar;

/**
 * Holds the id-bearing views of the activity_filter layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
  /**
   * Typed as the app's own RangeSeekBar, so the view with id ageSeekbar in the layout must be that
   * class or a subclass, or the generated cast fails.
   */
  @NonNull
  public final RangeSeekBar ageSeekbar;

  @NonNull
  public final CheckBox cbAnywhere;

  @NonNull
  public final LinearLayout lnlLocation;

  @NonNull
  public final CustomTextView tvAge;

  @NonNull
  public final CustomTextView tvDone;

  @NonNull
  public final CustomTextView tvFemale;

  @NonNull
  public final CustomTextView tvLocation;

  @NonNull
  public final CustomTextView tvMale;

  @NonNull
  public final CustomTextView tvOther;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RangeSeekBar ageSeekbar,
      CheckBox cbAnywhere,
      LinearLayout lnlLocation,
      CustomTextView tvAge,
      CustomTextView tvDone,
      CustomTextView tvFemale,
      CustomTextView tvLocation,
      CustomTextView tvMale,
      CustomTextView tvOther) {
    // _localFieldCount arrives as 0 from the generated subclass, because the layout has no
    // observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    // Stored in parameter order; the six CustomTextView arguments share a type, so swapping two of
    // them would still compile but point the fields at the wrong views.
    this.ageSeekbar = ageSeekbar;
    this.cbAnywhere = cbAnywhere;
    this.lnlLocation = lnlLocation;
    this.tvAge = tvAge;
    this.tvDone = tvDone;
    this.tvFemale = tvFemale;
    this.tvLocation = tvLocation;
    this.tvMale = tvMale;
    this.tvOther = tvOther;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the tree to root only when attachToRoot is true; a null root means nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached tree that the caller must add to a parent or set as
    // content.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_filter, such as an activity's content view.
   */
  public static ActivityFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_filter layout.
    return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
  }
}
