/*
 * Binds the layout_block_empty layout, whose only exposed view is its FrameLayout root. No child
 * is looked up, so bind cannot fail on a missing id; it only checks the root for null and casts
 * it. inflate attaches by hand when asked, so parent must be non-null in that case.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.trust.R;

public final class LayoutBlockEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  private LayoutBlockEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEmpty) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_block_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockEmptyBinding bind(@NonNull View rootView) {
    // A cast of null succeeds silently, so without this check bind would return a binding holding
    // null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // flEmpty and rootView end up as the same FrameLayout object.
    FrameLayout flEmpty = (FrameLayout) rootView;

    return new LayoutBlockEmptyBinding((FrameLayout) rootView, flEmpty);
  }
}
