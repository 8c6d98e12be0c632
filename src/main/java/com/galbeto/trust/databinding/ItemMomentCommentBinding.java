/*
 * Binds the item_moment_comment layout to typed fields: a LinearLayout root holding an ImageView,
 * a SimpleDraweeView and three CustomTextViews. Callers either inflate the layout, which builds
 * the view tree and hands it to bind, or pass an already inflated root straight to bind. bind
 * looks up every child by resource id. It either returns a binding with all five children set, or
 * throws before any binding exists, so a returned object never holds a null field.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMomentCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvUsername;

  private ItemMomentCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull SimpleDraweeView sdvPhoto, @NonNull CustomTextView tvContent,
      @NonNull CustomTextView tvTime, @NonNull CustomTextView tvUsername) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.sdvPhoto = sdvPhoto;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ItemMomentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated with attachToParent false so the parent only supplies layout params.
   * Attaching, when asked, is done by addView instead, which needs a non-null parent.
   */
  @NonNull
  public static ItemMomentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // Lookups run in a fixed order and stop at the first missing child. For example, if ivMore is
    // found but sdvPhoto is not, id holds R.id.sdvPhoto at the break and the later three lookups
    // never run.
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.sdvPhoto;
      SimpleDraweeView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CustomTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      CustomTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than a NullPointerException.
      return new ItemMomentCommentBinding((LinearLayout) rootView, ivMore, sdvPhoto, tvContent,
          tvTime, tvUsername);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/entry, so
    // the error names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
