/*
 * Gives the fragment_sign_up_about_match screen typed access to its text entry field, its count
 * label and its next button. The binding is built either by inflating that layout or by binding a
 * view already inflated from it. The overloads without a component look up DataBindingUtil's
 * default component. They then delegate to the overloads that take one, which call into
 * ViewDataBinding with this layout's resource id.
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

public abstract class FragmentSignUpAboutMatchBinding extends ViewDataBinding {
  public final EditText etContent;

  public final CustomTextView tvCount;

  public final CustomTextView tvNext;

  /**
   * The base constructor runs first with the root and field count, then the three views from the
   * subclass are stored; being final, they cannot be replaced afterwards.
   */
  protected FragmentSignUpAboutMatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, CustomTextView tvCount, CustomTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.tvNext = tvNext;
  }

  @NonNull
  public static FragmentSignUpAboutMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever component DataBindingUtil currently holds as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpAboutMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpAboutMatchBinding>inflateInternal(inflater, R.layout.fragment_sign_up_about_match, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpAboutMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpAboutMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with attachToRoot false yields a detached root that the caller must
    // place in a container.
    return ViewDataBinding.<FragmentSignUpAboutMatchBinding>inflateInternal(inflater, R.layout.fragment_sign_up_about_match, null, false, component);
  }

  public static FragmentSignUpAboutMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpAboutMatchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Use this when the view tree already exists, for example after inflating the layout by
    // resource id elsewhere.
    return (FragmentSignUpAboutMatchBinding)bind(component, view, R.layout.fragment_sign_up_about_match);
  }
}
