/*
 * Binds layout_like_me_empty: a FrameLayout root, exposed both as rootView and as flEmpty, plus
 * one CustomTextView child. inflate inflates against the optional parent, attaches by hand when
 * asked and hands the root to bind. bind returns the binding, or throws with the id's resource
 * name if the child is absent.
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

public final class LayoutLikeMeEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final CustomTextView tvUpgradeNow;

  private LayoutLikeMeEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flEmpty,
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
  public static LayoutLikeMeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeMeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent only supplies layout params, and addView below attaches the root, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_like_me_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeMeEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-id error.
      FrameLayout flEmpty = (FrameLayout) rootView;

      // Since flEmpty is the root itself, this is the only id that can ever be reported as
      // missing.
      id = R.id.tvUpgradeNow;
      CustomTextView tvUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeNow == null) {
        break missingId;
      }

      return new LayoutLikeMeEmptyBinding((FrameLayout) rootView, flEmpty, tvUpgradeNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
