/*
 * Wraps the item_choose_data layout so callers reach its root LinearLayout and its text view
 * through typed fields instead of looking them up. Both inflate overloads end in bind, which
 * either builds the holder or throws a NullPointerException naming the missing view.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;

public final class ItemChooseDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnlContent;

  @NonNull
  public final TextView tvContent;

  private ItemChooseDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnlContent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.lnlContent = lnlContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the returned root the inflated view, not
    // the parent; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_choose_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root is itself lnlContent, so this is a cast rather than a lookup and cannot miss; a
      // root of another type fails with ClassCastException.
      LinearLayout lnlContent = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemChooseDataBinding((LinearLayout) rootView, lnlContent, tvContent);
    }
    // id still holds the id of the lookup that failed, which is tvContent since it is the only
    // lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
