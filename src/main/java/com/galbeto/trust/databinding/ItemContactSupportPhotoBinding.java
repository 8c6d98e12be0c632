/*
 * Gives typed access to the item_contact_support_photo layout's delete icon and photo view, held
 * under a ConstraintLayout root. Both inflate overloads inflate detached, optionally add the root
 * to a parent, and then call bind. bind finds the two children by id, icon first, and builds the
 * holder or throws a NullPointerException naming the first missing id.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemContactSupportPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  private ItemContactSupportPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconDelete, @NonNull SimpleDraweeView sdvPhoto) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.sdvPhoto = sdvPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSupportPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the returned root belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSupportPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params while attachment is deferred to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_support_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSupportPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The icon is checked first, so if both children are absent the error names iconDelete.
      id = R.id.iconDelete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.sdvPhoto;
      SimpleDraweeView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      // The root cast runs after both lookups; a non-ConstraintLayout root throws
      // ClassCastException instead of the missing-view error.
      return new ItemContactSupportPhotoBinding((ConstraintLayout) rootView, iconDelete, sdvPhoto);
    }
    // id still holds whichever of the two ids failed, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
