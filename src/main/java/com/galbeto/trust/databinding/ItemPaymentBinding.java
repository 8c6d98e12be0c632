/*
 * Binds the item_payment layout: a ConstraintLayout root holding a LinearLayout and four
 * CustomTextViews. inflate builds the tree and passes it to bind, which looks the LinearLayout and
 * the four text views up by resource id and throws with the first missing id's name. The root is
 * exposed twice, once through getRoot and once as clRoot.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view object as rootView, not a child; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout lnlContent;

  @NonNull
  public final CustomTextView tvMonth;

  @NonNull
  public final CustomTextView tvMonthNum;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvTag;

  private ItemPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayout lnlContent, @NonNull CustomTextView tvMonth,
      @NonNull CustomTextView tvMonthNum, @NonNull CustomTextView tvPrice,
      @NonNull CustomTextView tvTag) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.lnlContent = lnlContent;
    this.tvMonth = tvMonth;
    this.tvMonthNum = tvMonthNum;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches when requested, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, since ViewBindings.findChildViewById
      // searches only the root's children and would not match the root itself. A root that is not
      // a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // For example, if lnlContent is absent, the block exits right away with id set to
      // R.id.lnlContent and none of the text views are searched.
      id = R.id.lnlContent;
      LinearLayout lnlContent = ViewBindings.findChildViewById(rootView, id);
      if (lnlContent == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      CustomTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvMonthNum;
      CustomTextView tvMonthNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      CustomTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView and clRoot receive the same object, cast twice.
      return new ItemPaymentBinding((ConstraintLayout) rootView, clRoot, lnlContent, tvMonth,
          tvMonthNum, tvPrice, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
