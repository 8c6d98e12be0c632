/*
 * Wraps the dialog_match layout with references to a blur overlay, two drawee photo views and two
 * text labels, in a FrameLayout root. Inflating goes through the three-argument inflate method,
 * which inflates detached, optionally appends to the parent and then calls bind. bind checks the
 * five children in declaration order and builds the binding only when all are found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first absent id.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

/**
 * Typed references for R.layout.dialog_match under a FrameLayout root. Every field is
 * final and non-null once the object is built.
 */
public final class DialogMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so whatever view class carries this id in the layout is accepted
   * without a cast.
   */
  @NonNull
  public final View mBlurView;

  @NonNull
  public final SimpleDraweeView sdvOtherPhoto;

  @NonNull
  public final SimpleDraweeView sdvSelfPhoto;

  @NonNull
  public final CustomTextView tvCancel;

  @NonNull
  public final CustomTextView tvSendMessage;

  private DialogMatchBinding(@NonNull FrameLayout rootView, @NonNull View mBlurView, @NonNull SimpleDraweeView sdvOtherPhoto, @NonNull SimpleDraweeView sdvSelfPhoto, @NonNull CustomTextView tvCancel, @NonNull CustomTextView tvSendMessage) {
    this.rootView = rootView;
    this.mBlurView = mBlurView;
    this.sdvOtherPhoto = sdvOtherPhoto;
    this.sdvSelfPhoto = sdvSelfPhoto;
    this.tvCancel = tvCancel;
    this.tvSendMessage = tvSendMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the layout's own root. Appending only
    // afterwards keeps that true even when attachToParent is set, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.mBlurView;
      // The lookup is by id under the root, so a view with this id anywhere below the root
      // satisfies it. The order of checks decides which missing id gets reported.
      View mBlurView = ViewBindings.findChildViewById(rootView, id);
      if (mBlurView == null) {
        break missingId;
      }

      id = R.id.sdvOtherPhoto;
      SimpleDraweeView sdvOtherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvOtherPhoto == null) {
        break missingId;
      }

      id = R.id.sdvSelfPhoto;
      SimpleDraweeView sdvSelfPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvSelfPhoto == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSendMessage;
      CustomTextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      // This is the only success exit. The cast expects a FrameLayout root and throws
      // ClassCastException for any other root type.
      return new DialogMatchBinding((FrameLayout) rootView, mBlurView, sdvOtherPhoto, sdvSelfPhoto, tvCancel, tvSendMessage);
    }
    // Reached only by breaking out of the labeled block. At that point id equals the failed
    // lookup's id, so with sdvSelfPhoto absent the message names sdvSelfPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
