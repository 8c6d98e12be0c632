/*
 * Binds the received-text chat row: avatar frame, avatar background, a RelativeLayout content
 * holder, the avatar drawee, the message text and the send-time text, all beneath a LinearLayout
 * root. inflate always inflates unattached, adds the root to the parent only when asked, and
 * passes it to bind. bind resolves six ids one after another and returns a binding only if every
 * one is found. The first absent id aborts the sequence with a NullPointerException naming it.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemChatReceiveTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSendTime;

  private ItemChatReceiveTextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull ImageView ivAvatarBg,
      @NonNull RelativeLayout rlContent, @NonNull SimpleDraweeView sdvAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.rlContent = rlContent;
    this.sdvAvatar = sdvAvatar;
    this.tvContent = tvContent;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiveTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so parent only contributes layout
    // params here.
    View root = inflater.inflate(R.layout.item_chat_receive_text, parent, false);
    if (attachToParent) {
      // This is the only place the row joins the parent; attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block lets every failed lookup share one throw site below, with id identifying
    // the failure.
    missingId: {
      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarBg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.rlContent;
      // rlContent is the only RelativeLayout in this row; a layout that changed its type would
      // cause a ClassCastException rather than a null.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.sdvAvatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      // If tvContent is the first missing view, the block exits here and the message names
      // R.id.tvContent even when tvSendTime is also missing.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new ItemChatReceiveTextBinding((LinearLayout) rootView, flAvatar, ivAvatarBg,
          rlContent, sdvAvatar, tvContent, tvSendTime);
    }
    // The resource name of the last attempted id becomes the exception text, pinpointing which
    // layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
