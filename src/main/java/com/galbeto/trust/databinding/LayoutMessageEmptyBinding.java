/*
 * Binds layout_message_empty: a FrameLayout root, exposed both as rootView and as flEmpty, plus
 * one CustomTextView child. inflate inflates against the optional parent, attaches by hand when
 * asked and hands the root to bind. bind returns the binding, or throws with the child's resource
 * name when it is missing.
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

public final class LayoutMessageEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final CustomTextView tvGoFirt;

  private LayoutMessageEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flEmpty,
      @NonNull CustomTextView tvGoFirt) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.tvGoFirt = tvGoFirt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, addView
    // attaches the root, so parent must not be null.
    View root = inflater.inflate(R.layout.layout_message_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first and unchecked, so a root of another type fails with ClassCastException before
      // the child is searched.
      FrameLayout flEmpty = (FrameLayout) rootView;

      // The field name tvGoFirt matches this id exactly, and it is the single id the error message
      // can name.
      id = R.id.tvGoFirt;
      CustomTextView tvGoFirt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFirt == null) {
        break missingId;
      }

      return new LayoutMessageEmptyBinding((FrameLayout) rootView, flEmpty, tvGoFirt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
