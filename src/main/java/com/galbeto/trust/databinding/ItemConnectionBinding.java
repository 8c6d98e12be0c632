/*
 * Holds typed references to seven named children of the item_connection layout plus its
 * ConstraintLayout root, so a row can be filled without repeated view lookups. inflate always
 * inflates detached and then optionally adds the root to the parent, and both inflate paths end in
 * bind. bind resolves each child by id in a fixed order and either constructs the holder with all
 * of them or throws naming the first id not found. All fields are final and set once in the
 * private constructor, so each holder stays tied to the view tree it was bound from.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGold;

  /**
   * Declared as a plain View, so only View methods such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View ivNew;

  @NonNull
  public final LinearLayout lnlInfo;

  @NonNull
  public final LinearLayout lnlTempInfo;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  @NonNull
  public final CustomTextView tvLocation;

  @NonNull
  public final CustomTextView tvName;

  private ItemConnectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGold,
      @NonNull View ivNew, @NonNull LinearLayout lnlInfo, @NonNull LinearLayout lnlTempInfo,
      @NonNull SimpleDraweeView sdvPhoto, @NonNull CustomTextView tvLocation,
      @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.ivGold = ivGold;
    this.ivNew = ivNew;
    this.lnlInfo = lnlInfo;
    this.lnlTempInfo = lnlTempInfo;
    this.sdvPhoto = sdvPhoto;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still lets the inflater take the root's layout params from it even though
    // attachment is false here.
    View root = inflater.inflate(R.layout.item_connection, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this order, so if both ivGold and tvName are absent the error names ivGold.
      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.ivNew;
      View ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.lnlInfo;
      LinearLayout lnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnlInfo == null) {
        break missingId;
      }

      id = R.id.lnlTempInfo;
      LinearLayout lnlTempInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnlTempInfo == null) {
        break missingId;
      }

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

      // The root cast happens only after all seven lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ItemConnectionBinding((ConstraintLayout) rootView, ivGold, ivNew, lnlInfo,
          lnlTempInfo, sdvPhoto, tvLocation, tvName);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example
    // com.galbeto.trust:id/tvName when tvName was the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
