/*
 * Holds the photo, name and remove views of an item_block_member row whose root is a LinearLayout.
 * inflate always inflates detached and attaches by itself only when asked. It then hands the root
 * to bind, which looks up each child by id in a fixed order. The first lookup that returns null
 * leaves the labelled block, and the error raised names that view's resource.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemBlockMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvRemove;

  private ItemBlockMemberBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvPhoto, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvRemove) {
    this.rootView = rootView;
    this.sdvPhoto = sdvPhoto;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching, leaving attachment to the
    // explicit addView below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_block_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break skips the return and lands on the throw, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.sdvPhoto;
      SimpleDraweeView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      CustomTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // Only reached once all three views are found; the cast requires the row root to be a
      // LinearLayout, otherwise a ClassCastException results.
      return new ItemBlockMemberBinding((LinearLayout) rootView, sdvPhoto, tvName, tvRemove);
    }
    // For example, if tvName is absent, id is still R.id.tvName, so the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
