/*
 * Binds the received-image chat row: an avatar frame with a background image and avatar drawee,
 * the photo drawee and a send-time text, all under a LinearLayout. inflate creates the row
 * detached, attaches it to the parent only on request, and then delegates to bind. bind checks
 * five ids in order: flAvatar, ivAvatarBg, sdvAvatar, sdvPhoto, tvSendTime. It stops at the first
 * one missing and throws a NullPointerException carrying that id's resource name. The binding is
 * built only when all five are present.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemChatReceiveImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  @NonNull
  public final TextView tvSendTime;

  private ItemChatReceiveImageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAvatar,
      @NonNull ImageView ivAvatarBg, @NonNull SimpleDraweeView sdvAvatar,
      @NonNull SimpleDraweeView sdvPhoto, @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.sdvAvatar = sdvAvatar;
    this.sdvPhoto = sdvPhoto;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params; attaching happens below
    // so the same path serves both cases.
    View root = inflater.inflate(R.layout.item_chat_receive_image, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would throw here, so callers asking to attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this block jumps straight to the error path; id then names the view just
    // looked up.
    missingId: {
      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarBg;
      // Lookups run in alphabetical id order, so when several views are absent the error reports
      // the earliest one in that order.
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.sdvAvatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.sdvPhoto;
      SimpleDraweeView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      // The cast assumes the row root is a LinearLayout; every required child has been verified
      // non-null by this point.
      return new ItemChatReceiveImageBinding((LinearLayout) rootView, flAvatar, ivAvatarBg,
          sdvAvatar, sdvPhoto, tvSendTime);
    }
    // getResourceName turns the failing id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
