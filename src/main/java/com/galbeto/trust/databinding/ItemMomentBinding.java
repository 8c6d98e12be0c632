/*
 * Wraps the item_moment layout, exposing ten children by typed field (two images, a RecyclerView
 * for photos, a drawee photo and six text views) under a ConstraintLayout root. Both inflate
 * overloads inflate detached, optionally add the root to a parent, and then call bind. bind
 * resolves the children by id in a fixed order and either builds the holder with all ten or throws
 * a NullPointerException naming the first id not found. The fields are final, so one holder serves
 * one view tree for its whole life.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivMore;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager on it; the caller must
   * set a layout manager before it can show items.
   */
  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  @NonNull
  public final CustomTextView tvComment;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final CustomTextView tvLike;

  /**
   * Declared as a plain TextView, while the other text fields here are CustomTextView.
   */
  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvTime;

  private ItemMomentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGold,
      @NonNull ImageView ivMore, @NonNull RecyclerView rvPhotoList,
      @NonNull SimpleDraweeView sdvPhoto, @NonNull CustomTextView tvComment,
      @NonNull CustomTextView tvContent, @NonNull CustomTextView tvLike,
      @NonNull TextView tvLocation, @NonNull CustomTextView tvName, @NonNull CustomTextView tvTime) {
    this.rootView = rootView;
    this.ivGold = ivGold;
    this.ivMore = ivMore;
    this.rvPhotoList = rvPhotoList;
    this.sdvPhoto = sdvPhoto;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order, ivGold through tvTime; with rvPhotoList and tvName both
      // absent, the error names rvPhotoList, because it is reached first.
      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rvPhotoList;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.sdvPhoto;
      SimpleDraweeView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      id = R.id.tvComment;
      CustomTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLike;
      CustomTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // Found as a plain TextView, so a CustomTextView in the layout also matches here.
      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CustomTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException rather than the missing-view error.
      return new ItemMomentBinding((ConstraintLayout) rootView, ivGold, ivMore, rvPhotoList,
          sdvPhoto, tvComment, tvContent, tvLike, tvLocation, tvName, tvTime);
    }
    // id holds the first failed id, turned into package:type/entry form, for example
    // com.galbeto.trust:id/tvLike when tvLike was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
