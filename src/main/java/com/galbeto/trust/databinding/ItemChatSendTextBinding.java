/*
 * Binds the sent-text chat row: an avatar frame, an avatar background, a content LinearLayout, the
 * avatar drawee, the message text and the send-time text, under a LinearLayout root. Of the four
 * chat rows it carries no progress bar or photo view. inflate inflates detached, attaches to the
 * parent on request and then calls bind. bind looks up the six ids in order and builds the binding
 * only when every lookup succeeds. The first null result leaves the labelled block and raises a
 * NullPointerException with that id's resource name.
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

public final class ItemChatSendTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final LinearLayout lnlContent;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSendTime;

  private ItemChatSendTextBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAvatar,
      @NonNull ImageView ivAvatarBg, @NonNull LinearLayout lnlContent,
      @NonNull SimpleDraweeView sdvAvatar, @NonNull TextView tvContent,
      @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.lnlContent = lnlContent;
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
  public static ItemChatSendTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the method controls attachment itself while still using
    // parent for layout params.
    View root = inflater.inflate(R.layout.item_chat_send_text, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSendTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block collects every failing lookup into one throw, with id identifying which
    // view was missing.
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

      id = R.id.lnlContent;
      // lnlContent is a nested LinearLayout separate from the root; its lookup must succeed before
      // sdvAvatar is tried.
      LinearLayout lnlContent = ViewBindings.findChildViewById(rootView, id);
      if (lnlContent == null) {
        break missingId;
      }

      id = R.id.sdvAvatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // tvContent is the message body text; if missing, the error names it and the tvSendTime
      // lookup is never attempted.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      // Reached only after all six views are confirmed; casting the root requires
      // item_chat_send_text to start with a LinearLayout.
      return new ItemChatSendTextBinding((LinearLayout) rootView, flAvatar, ivAvatarBg, lnlContent,
          sdvAvatar, tvContent, tvSendTime);
    }
    // The id left from the failed lookup is turned into its resource name so the exception shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
