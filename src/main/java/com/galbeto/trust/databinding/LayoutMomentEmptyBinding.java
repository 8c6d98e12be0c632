/*
 * Binds layout_moment_empty: a FrameLayout root, exposed both as rootView and as flEmpty, plus one
 * CustomTextView child. inflate inflates against the optional parent, attaches by hand when asked
 * and hands the root to bind. bind returns the binding, or throws with the child's resource name
 * when the lookup finds nothing.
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

public final class LayoutMomentEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final CustomTextView tvAddMoment;

  private LayoutMomentEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flEmpty,
      @NonNull CustomTextView tvAddMoment) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.tvAddMoment = tvAddMoment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. A true attachToParent
    // calls addView on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.layout_moment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-id error.
      FrameLayout flEmpty = (FrameLayout) rootView;

      // This is the only lookup, so whenever the block is left by break, id holds
      // R.id.tvAddMoment.
      id = R.id.tvAddMoment;
      CustomTextView tvAddMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMoment == null) {
        break missingId;
      }

      return new LayoutMomentEmptyBinding((FrameLayout) rootView, flEmpty, tvAddMoment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
