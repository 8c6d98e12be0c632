/*
 * Exposes the FrameLayout of the activity_verify_video layout as flContent and offers static ways
 * to get the binding by inflating the layout or binding an existing root view. Overloads without a
 * component pass DataBindingUtil's default component. Each path reaches ViewDataBinding with the
 * activity_verify_video id, which selects the subclass to build.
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

public abstract class ActivityVerifyVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  protected ActivityVerifyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static ActivityVerifyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ActivityVerifyVideoBinding>inflateInternal(inflater, R.layout.activity_verify_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no parent-derived layout parameters.
    return ViewDataBinding.<ActivityVerifyVideoBinding>inflateInternal(inflater, R.layout.activity_verify_video, null, false, component);
  }

  public static ActivityVerifyVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_verify_video.
    return (ActivityVerifyVideoBinding)bind(component, view, R.layout.activity_verify_video);
  }
}
