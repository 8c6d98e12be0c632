/*
 * Binds the item_phone_number layout: a ConstraintLayout root holding two CustomTextViews and a
 * plain View. inflate builds the tree and calls bind, which checks tvCode, tvEN and vLine in that
 * order and throws on the first absent one. The root is reachable both through getRoot and through
 * clRoot.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

public final class ItemPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CustomTextView tvCode;

  @NonNull
  public final CustomTextView tvEN;

  @NonNull
  public final View vLine;

  private ItemPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CustomTextView tvCode,
      @NonNull CustomTextView tvEN, @NonNull View vLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvCode = tvCode;
    this.tvEN = tvEN;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneNumberBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      // The root's own id cannot be found by a child search, so it is cast directly. A root that
      // is not a ConstraintLayout throws ClassCastException before any lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvCode;
      CustomTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvEN;
      CustomTextView tvEN = ViewBindings.findChildViewById(rootView, id);
      if (tvEN == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Looked up as View, so any widget type with this id satisfies the check.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemPhoneNumberBinding((ConstraintLayout) rootView, clRoot, tvCode, tvEN, vLine);
    }
    // For example, if only vLine is absent, id still holds R.id.vLine here and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
