/*
 * Wraps the item_faq_list_child layout, exposing its LinearLayout root and one CustomTextView for
 * the answer text. Both inflate overloads end in bind, which finds the answer view by id and
 * either builds the holder or throws a NullPointerException naming that id.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

public final class ItemFaqListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvAnswer;

  private ItemFaqListChildBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tvAnswer) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added to later and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_faq_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqListChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The single lookup, so any missing-view error names tvAnswer.
      id = R.id.tvAnswer;
      CustomTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the lookup
      // succeeded.
      return new ItemFaqListChildBinding((LinearLayout) rootView, tvAnswer);
    }
    // The failed id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
