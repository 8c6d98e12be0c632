/*
 * Binds the item_moment_photo layout, whose ConstraintLayout root holds one SimpleDraweeView, to a
 * typed object. inflate builds the tree and passes it to bind. bind alone checks that the photo
 * view exists and either returns a binding or throws with the missing id's name.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMomentPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  private ItemMomentPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvPhoto) {
    this.rootView = rootView;
    this.sdvPhoto = sdvPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from it. addView
    // then attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentPhotoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // With a single lookup, leaving this block always means sdvPhoto was not found under the root.
    missingId: {
      id = R.id.sdvPhoto;
      SimpleDraweeView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemMomentPhotoBinding((ConstraintLayout) rootView, sdvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
