/*
 * Gives typed access to the activity_add_moment layout's EditText and RecyclerView. The binding is
 * obtained either by inflating that layout or by attaching to a view already inflated from it. The
 * overloads without a component argument forward to their counterparts with
 * DataBindingUtil.getDefaultComponent(). Those counterparts pass R.layout.activity_add_moment to
 * ViewDataBinding, so every entry point ties the binding to this one layout.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.trust.R;

public abstract class ActivityAddMomentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvPhotoList;

  /**
   * Subclasses supply the views already located in the layout; both fields are final, so they stay
   * fixed for the binding's life.
   */
  protected ActivityAddMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, RecyclerView rvPhotoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.rvPhotoList = rvPhotoList;
  }

  @NonNull
  public static ActivityAddMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMomentBinding>inflateInternal(inflater, R.layout.activity_add_moment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached anywhere,
    // and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityAddMomentBinding>inflateInternal(inflater, R.layout.activity_add_moment, null, false, component);
  }

  public static ActivityAddMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMomentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddMomentBinding)bind(component, view, R.layout.activity_add_moment);
  }
}
