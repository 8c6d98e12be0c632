/*
 * Binds layout_visitor_empty: a FrameLayout root, exposed both as rootView and as flEmpty, plus
 * one CustomTextView child. inflate inflates against the optional parent, attaches by hand when
 * asked and hands the root to bind. bind returns the binding, or throws with the child's resource
 * name if the child cannot be found.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

public final class LayoutVisitorEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final CustomTextView tvUpgradeNow;

  private LayoutVisitorEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flEmpty,
      @NonNull CustomTextView tvUpgradeNow) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.tvUpgradeNow = tvUpgradeNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitorEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitorEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. When attachToParent is true, addView attaches
    // the root, and a null parent would fail there.
    View root = inflater.inflate(R.layout.layout_visitor_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitorEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the child is searched, so a root of another type throws
      // ClassCastException first.
      FrameLayout flEmpty = (FrameLayout) rootView;

      // This is the same R.id.tvUpgradeNow constant that LayoutLikeMeEmptyBinding uses. The search
      // stays within this root, so the two layouts do not clash.
      id = R.id.tvUpgradeNow;
      CustomTextView tvUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeNow == null) {
        break missingId;
      }

      return new LayoutVisitorEmptyBinding((FrameLayout) rootView, flEmpty, tvUpgradeNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
