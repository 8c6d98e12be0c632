/*
 * Gives the sign-up photo screen typed access to its photo frame, a placeholder image, a
 * SimpleDraweeView preview and its next button. The binding is built either by inflating
 * fragment_sign_up_photo or by binding a view already inflated from it. Overloads without a
 * component take DataBindingUtil's default component and delegate. The component-taking overloads
 * pass this layout's id to ViewDataBinding.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentSignUpPhotoBinding extends ViewDataBinding {
  public final FrameLayout flPhoto;

  public final ImageView ivTemp;

  public final SimpleDraweeView sdvPreview;

  public final CustomTextView tvNext;

  /**
   * The four views are assigned after the base class records the root and tracked-field count, and
   * as final fields they stay fixed for the binding's life.
   */
  protected FragmentSignUpPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPhoto, ImageView ivTemp, SimpleDraweeView sdvPreview, CustomTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPhoto = flPhoto;
    this.ivTemp = ivTemp;
    this.sdvPreview = sdvPreview;
    this.tvNext = tvNext;
  }

  @NonNull
  public static FragmentSignUpPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters and, when attachToRoot is true, also becomes the parent of
    // the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpPhotoBinding>inflateInternal(inflater, R.layout.fragment_sign_up_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false, then the layout is inflated through
    // inflateInternal.
    return ViewDataBinding.<FragmentSignUpPhotoBinding>inflateInternal(inflater, R.layout.fragment_sign_up_photo, null, false, component);
  }

  public static FragmentSignUpPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from fragment_sign_up_photo; the base class picks the
    // binding type from the layout id and the result is cast here.
    return (FragmentSignUpPhotoBinding)bind(component, view, R.layout.fragment_sign_up_photo);
  }
}
