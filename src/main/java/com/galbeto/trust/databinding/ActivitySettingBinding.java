/*
 * Gives typed access to the nine views with ids in the activity_setting layout, built on the
 * AndroidX data binding base class. Static inflate methods turn the layout resource into a view
 * tree and return its binding. Static bind methods wrap a root that was already inflated. Either
 * way the concrete subclass gathers the views into a slot-indexed array and passes them to the
 * constructor here in declaration order, and the final fields never change after that.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

/**
 * Holds the id-bearing views of the activity_setting layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 1 of its bindings array. The binding only holds the
   * reference and adds no listener to it.
   */
  @NonNull
  public final CheckBox cbNotification;

  /**
   * The seven LinearLayout fields from here on fill slots 2 to 8 in the order declared.
   */
  @NonNull
  public final LinearLayout lnlBlockMembers;

  @NonNull
  public final LinearLayout lnlChangePassword;

  @NonNull
  public final LinearLayout lnlDeleteAccout;

  @NonNull
  public final LinearLayout lnlFaq;

  @NonNull
  public final LinearLayout lnlManageSubscription;

  @NonNull
  public final LinearLayout lnlPrivacy;

  @NonNull
  public final LinearLayout lnlTerms;

  /**
   * This fills slot 9, the last slot in the array.
   */
  @NonNull
  public final CustomTextView tvLogout;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbNotification,
      LinearLayout lnlBlockMembers,
      LinearLayout lnlChangePassword,
      LinearLayout lnlDeleteAccout,
      LinearLayout lnlFaq,
      LinearLayout lnlManageSubscription,
      LinearLayout lnlPrivacy,
      LinearLayout lnlTerms,
      CustomTextView tvLogout) {
    // Zero is passed as the local field count, so the base class registers no observable fields
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNotification = cbNotification;
    this.lnlBlockMembers = lnlBlockMembers;
    this.lnlChangePassword = lnlChangePassword;
    this.lnlDeleteAccout = lnlDeleteAccout;
    this.lnlFaq = lnlFaq;
    this.lnlManageSubscription = lnlManageSubscription;
    this.lnlPrivacy = lnlPrivacy;
    this.lnlTerms = lnlTerms;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides the layout params of the inflated root. The tree is attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // The default component from DataBindingUtil is used here, and it is null unless one has been
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_setting layout.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
