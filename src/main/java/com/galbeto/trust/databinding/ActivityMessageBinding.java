/*
 * Gives typed access to the six id-bearing views of the activity_message layout: an EditText, an
 * ImageView, a RecyclerView, a SwipeRefreshLayout and two CustomTextView fields. The
 * non-deprecated inflate and bind overloads fill in the default component and forward to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_message. ActivityMessageBindingImpl casts slots 1 to 6 of its mapped array to
 * these types and passes them to the constructor.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

/**
 * Holds the id-bearing views of the activity_message layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  /**
   * Slot 1; the Impl casts it to android.widget.EditText.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAddPhoto;

  /**
   * Slot 3, cast to the androidx RecyclerView. A platform or other RecyclerView class under this
   * id would fail that cast.
   */
  @NonNull
  public final RecyclerView rvMessageList;

  /**
   * Slot 4, cast to the androidx SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * tvDisconnectTip and tvSend come from slots 5 and 6. Both are CustomTextView, so their order in
   * the Impl's call decides which field gets which view.
   */
  @NonNull
  public final CustomTextView tvDisconnectTip;

  @NonNull
  public final CustomTextView tvSend;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent,
      ImageView ivAddPhoto,
      RecyclerView rvMessageList,
      SwipeRefreshLayout swipeRefreshLayout,
      CustomTextView tvDisconnectTip,
      CustomTextView tvSend) {
    // ActivityMessageBindingImpl passes 0 here, since the layout has no variables to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivAddPhoto = ivAddPhoto;
    this.rvMessageList = rvMessageList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDisconnectTip = tvDisconnectTip;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by the explicit type argument, and no check is made here that the
    // inflated layout yields this class.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root means no parent is given at inflation, so the caller attaches the
    // returned root itself.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_message layout.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
