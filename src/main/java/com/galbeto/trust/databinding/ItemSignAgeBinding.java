/*
 * Gives typed access to the item_sign_age layout's views, a root ConstraintLayout and one
 * CustomTextView, through the data-binding runtime. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind. The runtime therefore builds the concrete binding object, and this type
 * only exposes its two views.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

public abstract class ItemSignAgeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CustomTextView tvContent;

  /**
   * The two views arrive already found, and the first three arguments go unchanged to the
   * ViewDataBinding superclass.
   */
  protected ItemSignAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, CustomTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemSignAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil holds as its default component, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSignAgeBinding>inflateInternal(inflater, R.layout.item_sign_age, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes have no container to resolve against, and
    // the root is never attached.
    return ViewDataBinding.<ItemSignAgeBinding>inflateInternal(inflater, R.layout.item_sign_age, null, false, component);
  }

  public static ItemSignAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for this view, and the result is then
    // cast to this type.
    return (ItemSignAgeBinding)bind(component, view, R.layout.item_sign_age);
  }
}
