/*
 * Binds the item_report layout: a LinearLayout root holding an ImageView and a CustomTextView.
 * inflate builds the tree and calls bind, which checks check_iv and then name_tv by resource id.
 * The root is exposed twice, through getRoot and as lnlContent.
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

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIv;

  /**
   * The same object as rootView; bind fills it by casting, not by lookup.
   */
  @NonNull
  public final LinearLayout lnlContent;

  @NonNull
  public final CustomTextView nameTv;

  private ItemReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkIv,
      @NonNull LinearLayout lnlContent, @NonNull CustomTextView nameTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.lnlContent = lnlContent;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      // The cast sits between the two lookups. So with a root that is not a LinearLayout, a
      // missing check_iv still throws NullPointerException first, while a present one leads to
      // ClassCastException here.
      LinearLayout lnlContent = (LinearLayout) rootView;

      id = R.id.name_tv;
      CustomTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // rootView and lnlContent are given the same view.
      return new ItemReportBinding((LinearLayout) rootView, checkIv, lnlContent, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
