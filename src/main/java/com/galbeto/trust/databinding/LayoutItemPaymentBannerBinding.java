/*
 * Binds layout_item_payment_banner: a LinearLayout root holding an ImageView and a CustomTextView.
 * inflate inflates the layout against the optional parent, attaches it by hand when asked and
 * hands the root to bind. bind finds both children in order and throws with the resource name of
 * the first one missing.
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

public final class LayoutItemPaymentBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayBanner;

  @NonNull
  public final CustomTextView tvContent;

  private LayoutItemPaymentBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPayBanner, @NonNull CustomTextView tvContent) {
    this.rootView = rootView;
    this.ivPayBanner = ivPayBanner;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPaymentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPaymentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root fitting layout params without attaching it. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_item_payment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPaymentBannerBinding bind(@NonNull View rootView) {
    // Example: with ivPayBanner present but tvContent absent, the first check passes and id is
    // R.id.tvContent when the throw is reached.
    int id;
    missingId: {
      id = R.id.ivPayBanner;
      ImageView ivPayBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPayBanner == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast unchecked, so a non-LinearLayout root throws ClassCastException even
      // after both children were found.
      return new LayoutItemPaymentBannerBinding((LinearLayout) rootView, ivPayBanner, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
