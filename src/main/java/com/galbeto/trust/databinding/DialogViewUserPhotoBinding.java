/*
 * Declares typed fields for the ivMore, mViewPager and tvIndex views of the dialog_view_user_photo
 * layout on top of ViewDataBinding. Every inflate and bind overload ends in a ViewDataBinding
 * helper given this layout id, so the object returned is the subclass the data-binding library
 * maps to that layout, such as DialogViewUserPhotoBindingImpl. The overloads without a component
 * argument only supply DataBindingUtil's default component and delegate.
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
import androidx.viewpager.widget.ViewPager;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

/**
 * Holds the id-bearing views of the dialog_view_user_photo layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class DialogViewUserPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final CustomTextView tvIndex;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected DialogViewUserPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore,
      ViewPager mViewPager,
      CustomTextView tvIndex) {
    // DialogViewUserPhotoBindingImpl passes 0 here, since the layout has no observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.mViewPager = mViewPager;
    this.tvIndex = tvIndex;
  }

  @NonNull
  public static DialogViewUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set for the whole process, or null if
    // none was set, and that value is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogViewUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogViewUserPhotoBinding>inflateInternal(inflater, R.layout.dialog_view_user_photo, root, attachToRoot, component);
  }

  @NonNull
  public static DialogViewUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogViewUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<DialogViewUserPhotoBinding>inflateInternal(inflater, R.layout.dialog_view_user_photo, null, false, component);
  }

  public static DialogViewUserPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogViewUserPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_view_user_photo layout.
    return (DialogViewUserPhotoBinding)bind(component, view, R.layout.dialog_view_user_photo);
  }
}
