/*
 * Gives typed access to the six id-bearing views of the activity_main layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_main, and both bind
 * overloads end in ViewDataBinding.bind with the same layout id. ActivityMainBindingImpl fills the
 * fields from slots 1 to 6 of the array that mapBindings builds, with the root in slot 0.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

/**
 * Holds the id-bearing views of the activity_main layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Slot 1 of the bindings array. The Impl casts it to FrameLayout, so any other view type under
   * id flContent throws ClassCastException during construction.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * tvMatch to tvSearch come from slots 2 to 6 in argument order. All five share one type, so
   * swapped arguments would compile and bind fields to the wrong views.
   */
  @NonNull
  public final CustomTextView tvMatch;

  @NonNull
  public final CustomTextView tvMe;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvMoment;

  @NonNull
  public final CustomTextView tvSearch;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent,
      CustomTextView tvMatch,
      CustomTextView tvMe,
      CustomTextView tvMessage,
      CustomTextView tvMoment,
      CustomTextView tvSearch) {
    // ActivityMainBindingImpl passes 0 here because the layout declares no variables to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.tvMatch = tvMatch;
    this.tvMe = tvMe;
    this.tvMessage = tvMessage;
    this.tvMoment = tvMoment;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null when no default was set, and the component parameter
    // accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root and the binding is still
    // returned.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent, so the caller
    // must attach it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
