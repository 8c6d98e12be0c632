/*
 * Wraps the activity_delete_account layout, giving typed fields for its password EditText, its
 * reason LinearLayout and TextView, and its submit CustomTextView. Instances come from inflate,
 * which creates the views from R.layout.activity_delete_account. They can also come from bind,
 * which attaches to views already inflated from that layout. Every overload without a component
 * argument passes DataBindingUtil's default component to the overload that takes one.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout lnlReason;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final CustomTextView tvSubmit;

  /**
   * The four views arrive in the same order as the fields are declared and are stored once; the
   * final fields cannot be reassigned later.
   */
  protected ActivityDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPassword, LinearLayout lnlReason, TextView tvReason,
      CustomTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.lnlReason = lnlReason;
    this.tvReason = tvReason;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation of this layout ends here or in the two-argument variant, and both name
    // R.layout.activity_delete_account.
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, null, false, component);
  }

  public static ActivityDeleteAccountBinding bind(@NonNull View view) {
    // Wraps an existing view instead of creating one, with the default component supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeleteAccountBinding)bind(component, view, R.layout.activity_delete_account);
  }
}
