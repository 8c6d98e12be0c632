/*
 * Wraps the item_faq_list_parent layout: an indicator image and a category text view under a
 * FrameLayout root. The root is exposed twice, as the private rootView and as the public
 * rlContainer, and both refer to the same FrameLayout. Both inflate overloads end in bind, which
 * finds the two children by id and builds the holder or throws a NullPointerException naming the
 * first missing id.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

public final class ItemFaqListParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * Same FrameLayout object as rootView, since bind takes it from the root cast, not from a
   * lookup.
   */
  @NonNull
  public final FrameLayout rlContainer;

  @NonNull
  public final CustomTextView tvCategory;

  private ItemFaqListParentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull FrameLayout rlContainer, @NonNull CustomTextView tvCategory) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.rlContainer = rlContainer;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqListParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqListParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_faq_list_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqListParentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // This cast runs after the ivIndicator lookup, so a missing ivIndicator is reported before a
      // wrong root type would throw ClassCastException.
      FrameLayout rlContainer = (FrameLayout) rootView;

      // Checked after ivIndicator; if both children are absent the error names ivIndicator.
      id = R.id.tvCategory;
      CustomTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemFaqListParentBinding((FrameLayout) rootView, ivIndicator, rlContainer,
          tvCategory);
    }
    // id holds either ivIndicator or tvCategory, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
