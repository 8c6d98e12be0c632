/*
 * Exposes the activity_block_member layout's FrameLayout as flContent, through a binding created
 * by inflating that layout or by binding an existing view built from it. Each short inflate or
 * bind call supplies DataBindingUtil's default component and delegates to the longer overload.
 * That overload names R.layout.activity_block_member when calling ViewDataBinding.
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

public abstract class ActivityBlockMemberBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * The view reference is fixed at construction, since flContent is final and marked non-null.
   */
  protected ActivityBlockMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static ActivityBlockMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root,
    // following LayoutInflater's usual rules; otherwise root only supplies layout parameters or is
    // absent.
    return ViewDataBinding.<ActivityBlockMemberBinding>inflateInternal(inflater, R.layout.activity_block_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlockMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBlockMemberBinding>inflateInternal(inflater, R.layout.activity_block_member, null, false, component);
  }

  public static ActivityBlockMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlockMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this path when the view is already inflated; the cast assumes it came from
    // activity_block_member.
    return (ActivityBlockMemberBinding)bind(component, view, R.layout.activity_block_member);
  }
}
