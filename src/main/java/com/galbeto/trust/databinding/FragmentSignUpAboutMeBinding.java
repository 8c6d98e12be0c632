/*
 * Exposes the entry field, count label and next button of the fragment_sign_up_about_me layout as
 * final typed fields. Instances come from one of two routes. The inflate overloads create the view
 * tree through ViewDataBinding.inflateInternal. The bind overloads wrap an existing tree through
 * ViewDataBinding.bind. The two-step overloads fill in DataBindingUtil's default component before
 * delegating.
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

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

public abstract class FragmentSignUpAboutMeBinding extends ViewDataBinding {
  public final EditText etContent;

  public final CustomTextView tvCount;

  public final CustomTextView tvNext;

  /**
   * Only the subclass calls this; it forwards root and tracked-field count to the base class and
   * then keeps the three child views it found.
   */
  protected FragmentSignUpAboutMeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, CustomTextView tvCount, CustomTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.tvNext = tvNext;
  }

  @NonNull
  public static FragmentSignUpAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_sign_up_about_me under root and returns the
    // binding typed to this class.
    return ViewDataBinding.<FragmentSignUpAboutMeBinding>inflateInternal(inflater, R.layout.fragment_sign_up_about_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the root has default layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<FragmentSignUpAboutMeBinding>inflateInternal(inflater, R.layout.fragment_sign_up_about_me, null, false, component);
  }

  public static FragmentSignUpAboutMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpAboutMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view using this layout's id and casts it to this type.
    return (FragmentSignUpAboutMeBinding)bind(component, view, R.layout.fragment_sign_up_about_me);
  }
}
