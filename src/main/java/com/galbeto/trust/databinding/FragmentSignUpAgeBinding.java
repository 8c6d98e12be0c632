/*
 * Binds the fragment_sign_up_age layout to two typed fields, its RecyclerView list and its next
 * button. Callers get an instance by inflating the layout or by binding a view already inflated
 * from it. The overloads without a component forward DataBindingUtil's default component. The
 * remaining overloads hand the fragment_sign_up_age resource id to ViewDataBinding.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

public abstract class FragmentSignUpAgeBinding extends ViewDataBinding {
  public final RecyclerView rvAgeList;

  public final CustomTextView tvNext;

  /**
   * Records the list and next button after the base class has taken the root view and the count of
   * observed fields.
   */
  protected FragmentSignUpAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAgeList, CustomTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAgeList = rvAgeList;
    this.tvNext = tvNext;
  }

  @NonNull
  public static FragmentSignUpAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpAgeBinding>inflateInternal(inflater, R.layout.fragment_sign_up_age, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the caller must attach the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpAgeBinding>inflateInternal(inflater, R.layout.fragment_sign_up_age, null, false, component);
  }

  public static FragmentSignUpAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that already shows this layout; the base class chooses the
    // binding from the layout id.
    return (FragmentSignUpAgeBinding)bind(component, view, R.layout.fragment_sign_up_age);
  }
}
