/*
 * Declares the typed holder for the item_choose_location layout under the data binding library,
 * exposing its ConstraintLayout and a CustomTextView as fields. Every static factory ends in
 * ViewDataBinding's inflateInternal or bind with the item_choose_location layout id, and the
 * library returns the concrete subclass, cast to this type. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), which stays null unless one was set.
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

public abstract class ItemChooseLocationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CustomTextView tvContent;

  /**
   * Only subclasses call this; the two view fields are final and fixed here, and the remaining
   * arguments go unchanged to ViewDataBinding.
   */
  protected ItemChooseLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, CustomTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; with attachToRoot true the
    // inflated view is added to root.
    return ViewDataBinding.<ItemChooseLocationBinding>inflateInternal(inflater, R.layout.item_choose_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the layout is inflated detached, with no layout params from a
    // container.
    return ViewDataBinding.<ItemChooseLocationBinding>inflateInternal(inflater, R.layout.item_choose_location, null, false, component);
  }

  public static ItemChooseLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding chosen by the layout id, hence the cast to this
    // type.
    return (ItemChooseLocationBinding)bind(component, view, R.layout.item_choose_location);
  }
}
