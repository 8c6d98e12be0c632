/*
 * Holds direct references to the item_spark layout's views: a LinearLayout root with image views,
 * a photo view and two text views. inflate inflates the layout, adds it to a parent if asked, then
 * hands the root to bind. bind looks up each required child by id in a fixed order. It either
 * builds the binding or throws with the resource name of the first id it could not find. Apart
 * from these final view references the binding keeps no state.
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
import com.galbeto.trust.view.ThemeImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemSparkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ThemeImageView ivMore;

  @NonNull
  public final ImageView ivVerify;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout lnlContent;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  @NonNull
  public final CustomTextView tvLocation;

  @NonNull
  public final CustomTextView tvName;

  private ItemSparkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDislike,
      @NonNull ImageView ivGold, @NonNull ImageView ivLike, @NonNull ImageView ivMessage,
      @NonNull ThemeImageView ivMore, @NonNull ImageView ivVerify, @NonNull LinearLayout lnlContent,
      @NonNull SimpleDraweeView sdvPhoto, @NonNull CustomTextView tvLocation,
      @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.ivDislike = ivDislike;
    this.ivGold = ivGold;
    this.ivLike = ivLike;
    this.ivMessage = ivMessage;
    this.ivMore = ivMore;
    this.ivVerify = ivVerify;
    this.lnlContent = lnlContent;
    this.sdvPhoto = sdvPhoto;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSparkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSparkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets LayoutInflater build layout params that suit it without
    // attaching; attaching is done by hand below. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_spark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSparkBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each lookup breaks out of this block on null. Only when all nine lookups succeed does
    // control reach the return; otherwise it falls through to the throw after the block.
    missingId: {
      id = R.id.ivDislike;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // A view of a different type fails this assignment with a ClassCastException instead.
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ThemeImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      // This cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here, before sdvPhoto or any later id is checked.
      LinearLayout lnlContent = (LinearLayout) rootView;

      id = R.id.sdvPhoto;
      SimpleDraweeView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      CustomTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSparkBinding((LinearLayout) rootView, ivDislike, ivGold, ivLike, ivMessage,
          ivMore, ivVerify, lnlContent, sdvPhoto, tvLocation, tvName);
    }
    // Example: if every view but tvLocation is present, the six image lookups and sdvPhoto pass
    // and id still holds R.id.tvLocation. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
