/*
 * Wraps the item_message_list layout: a LinearLayout root, also exposed as lnlContent, with a
 * photo view, content, time and username text views and a count TextView. Both inflate overloads
 * inflate detached, optionally add the root to a parent, and then call bind. bind takes the root
 * by cast, then finds the five children by id in a fixed order, and either builds the holder or
 * throws a NullPointerException naming the first id not found.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout object as rootView; bind assigns it from the root cast.
   */
  @NonNull
  public final LinearLayout lnlContent;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  @NonNull
  public final CustomTextView tvContent;

  /**
   * Declared as a plain TextView, unlike the other text fields here, which are CustomTextView.
   */
  @NonNull
  public final TextView tvNewCount;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvUsername;

  private ItemMessageListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnlContent,
      @NonNull SimpleDraweeView sdvPhoto, @NonNull CustomTextView tvContent,
      @NonNull TextView tvNewCount, @NonNull CustomTextView tvTime,
      @NonNull CustomTextView tvUsername) {
    this.rootView = rootView;
    this.lnlContent = lnlContent;
    this.sdvPhoto = sdvPhoto;
    this.tvContent = tvContent;
    this.tvNewCount = tvNewCount;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child is reported.
      LinearLayout lnlContent = (LinearLayout) rootView;

      // Lookups run sdvPhoto, tvContent, tvNewCount, tvTime, tvUsername; if tvTime and tvUsername
      // are both absent, the error names tvTime.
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

      id = R.id.tvNewCount;
      TextView tvNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCount == null) {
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

      return new ItemMessageListBinding((LinearLayout) rootView, lnlContent, sdvPhoto, tvContent,
          tvNewCount, tvTime, tvUsername);
    }
    // id holds the first failed id, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
