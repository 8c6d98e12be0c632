/*
 * Binds layout_my_like_empty: a FrameLayout root, exposed both as rootView and as flEmpty, plus
 * one CustomTextView child. inflate inflates against the optional parent, attaches by hand when
 * asked and hands the root to bind. bind returns the binding, or throws with the child's resource
 * name when no descendant carries its id.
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

public final class LayoutMyLikeEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final CustomTextView tvSearchNow;

  private LayoutMyLikeEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flEmpty,
      @NonNull CustomTextView tvSearchNow) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.tvSearchNow = tvSearchNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyLikeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyLikeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_like_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyLikeEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast unchecked before the search, so a root of the wrong type fails with
      // ClassCastException first.
      FrameLayout flEmpty = (FrameLayout) rootView;

      // This is the single id looked up, so any missing-view error from this bind names
      // tvSearchNow.
      id = R.id.tvSearchNow;
      CustomTextView tvSearchNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNow == null) {
        break missingId;
      }

      return new LayoutMyLikeEmptyBinding((FrameLayout) rootView, flEmpty, tvSearchNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
