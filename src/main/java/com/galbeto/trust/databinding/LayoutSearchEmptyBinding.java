/*
 * Binds layout_search_empty: a FrameLayout root, exposed both as rootView and as flEmpty, plus one
 * CustomTextView child. inflate inflates against the optional parent, attaches by hand when asked
 * and hands the root to bind. bind returns the binding, or throws with the child's resource name
 * if the lookup returns null.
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

public final class LayoutSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final CustomTextView tvEditFilter;

  private LayoutSearchEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flEmpty,
      @NonNull CustomTextView tvEditFilter) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.tvEditFilter = tvEditFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false gives the root the parent's kind of layout params without attaching it.
    // A true attachToParent then calls addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.layout_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The unchecked cast runs before the lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-id error.
      FrameLayout flEmpty = (FrameLayout) rootView;

      // This is the only id searched, so when the block is left early, id holds R.id.tvEditFilter
      // for the error message.
      id = R.id.tvEditFilter;
      CustomTextView tvEditFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFilter == null) {
        break missingId;
      }

      return new LayoutSearchEmptyBinding((FrameLayout) rootView, flEmpty, tvEditFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
