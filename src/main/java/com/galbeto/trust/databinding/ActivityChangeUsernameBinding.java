/*
 * Binds the activity_change_username layout, exposing its name EditText and prompt CustomTextView
 * as final non-null fields. Callers get an instance from inflate, which builds the layout from
 * R.layout.activity_change_username. Or they use bind, which wraps a view already inflated from
 * it. Overloads lacking a component fill in DataBindingUtil's default before delegating.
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

public abstract class ActivityChangeUsernameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final CustomTextView tvPrompt;

  /**
   * A subclass hands in both view references after locating them, and they never change
   * afterwards.
   */
  protected ActivityChangeUsernameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etName, CustomTextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.tvPrompt = tvPrompt;
  }

  @NonNull
  public static ActivityChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument form does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeUsernameBinding>inflateInternal(inflater, R.layout.activity_change_username, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so LayoutInflater builds no layout parameters from the root element's
    // layout attributes, and the view is returned unattached.
    return ViewDataBinding.<ActivityChangeUsernameBinding>inflateInternal(inflater, R.layout.activity_change_username, null, false, component);
  }

  public static ActivityChangeUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeUsernameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeUsernameBinding)bind(component, view, R.layout.activity_change_username);
  }
}
