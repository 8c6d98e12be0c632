/*
 * Gives typed access to the single FrameLayout with id flContent in the activity_notification
 * layout. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.activity_notification, and the bind overloads reach ViewDataBinding.bind with the same
 * id. ActivityNotificationBindingImpl maps a two-slot array, keeping the root in slot 0 and the
 * FrameLayout in slot 1.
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

/**
 * Holds the id-bearing views of the activity_notification layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the Impl's bindings array and cast to FrameLayout, so another view type
   * under this id throws ClassCastException.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent) {
    // ActivityNotificationBindingImpl passes 0 here because no variables are declared.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root and the binding is still returned.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, leaving the caller to place the returned root.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    // getDefaultComponent is null unless a default was set, and the deprecated overload accepts
    // null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_notification layout.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
