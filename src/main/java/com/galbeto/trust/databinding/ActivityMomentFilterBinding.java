/*
 * Gives typed access to the four CustomTextView views with ids in the activity_moment_filter
 * layout. Every inflate path reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_moment_filter, and every bind path reaches ViewDataBinding.bind. When the
 * deprecated overloads are called directly, the caller picks the component; the others supply
 * DataBindingUtil.getDefaultComponent. ActivityMomentFilterBindingImpl sizes its mapped array to 5
 * and passes slots 1 to 4 to the constructor.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

/**
 * Holds the id-bearing views of the activity_moment_filter layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class ActivityMomentFilterBinding extends ViewDataBinding {
  /**
   * Slot 1 of the Impl's bindings array.
   */
  @NonNull
  public final CustomTextView tvDone;

  /**
   * tvFemale, tvMale and tvOther take slots 2, 3 and 4. Since all four fields share a type, only
   * argument order keeps each bound to its own view.
   */
  @NonNull
  public final CustomTextView tvFemale;

  @NonNull
  public final CustomTextView tvMale;

  @NonNull
  public final CustomTextView tvOther;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected ActivityMomentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvDone,
      CustomTextView tvFemale,
      CustomTextView tvMale,
      CustomTextView tvOther) {
    // ActivityMomentFilterBindingImpl passes 0 here because the layout declares no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDone = tvDone;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvOther = tvOther;
  }

  @NonNull
  public static ActivityMomentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, as with any LayoutInflater call.
    return ViewDataBinding.<ActivityMomentFilterBinding>inflateInternal(inflater, R.layout.activity_moment_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMomentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityMomentFilterBinding>inflateInternal(inflater, R.layout.activity_moment_filter, null, false, component);
  }

  public static ActivityMomentFilterBinding bind(@NonNull View view) {
    // getDefaultComponent may be null, and the component parameter allows null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMomentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_moment_filter layout.
    return (ActivityMomentFilterBinding)bind(component, view, R.layout.activity_moment_filter);
  }
}
