/*
 * Binds the sent-image chat row, which adds a content LinearLayout and a resend ProgressBar to the
 * avatar views, photo drawee and send-time text. inflate builds the row detached and attaches it
 * to a parent only when requested, then calls bind. bind queries seven ids in a fixed order:
 * flAvatar, ivAvatarBg, lnlContent, pbResend, sdvAvatar, sdvPhoto, tvSendTime. It constructs the
 * binding only after all seven are found. A missing view stops the sequence at once and raises a
 * NullPointerException naming that id's resource.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemChatSendImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final LinearLayout lnlContent;

  @NonNull
  public final ProgressBar pbResend;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  @NonNull
  public final TextView tvSendTime;

  private ItemChatSendImageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAvatar,
      @NonNull ImageView ivAvatarBg, @NonNull LinearLayout lnlContent,
      @NonNull ProgressBar pbResend, @NonNull SimpleDraweeView sdvAvatar,
      @NonNull SimpleDraweeView sdvPhoto, @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.lnlContent = lnlContent;
    this.pbResend = pbResend;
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
  public static ItemChatSendImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, if given, only shapes the layout params of the new
    // root.
    View root = inflater.inflate(R.layout.item_chat_send_image, parent, false);
    if (attachToParent) {
      // Explicit attachment; a true flag needs a non-null parent or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSendImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every break below exits to the shared error path, reporting the view whose lookup just
    // returned null.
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
      // lnlContent is a LinearLayout nested inside the row, distinct from the LinearLayout root
      // returned by getRoot.
      LinearLayout lnlContent = ViewBindings.findChildViewById(rootView, id);
      if (lnlContent == null) {
        break missingId;
      }

      id = R.id.pbResend;
      // pbResend is required like every other view, so a layout without this progress bar cannot
      // be bound at all.
      ProgressBar pbResend = ViewBindings.findChildViewById(rootView, id);
      if (pbResend == null) {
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

      // All seven views are verified non-null before construction; the root cast demands a
      // LinearLayout at the top of item_chat_send_image.
      return new ItemChatSendImageBinding((LinearLayout) rootView, flAvatar, ivAvatarBg, lnlContent,
          pbResend, sdvAvatar, sdvPhoto, tvSendTime);
    }
    // For example, a missing pbResend leaves id at R.id.pbResend, so the message names that
    // resource and none of the later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
