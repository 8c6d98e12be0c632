/*
 * Wraps the item_gallery layout, exposing a ZoomableDraweeView and its RelativeLayout root, the
 * root again under the name relativelayoutItemParent. Both inflate overloads end in bind, which
 * finds the photo view by id and builds the holder or throws a NullPointerException naming that
 * id.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.galbeto.trust.view.frescoView.ZoomableDraweeView;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomableDraweeView photo;

  /**
   * Same RelativeLayout object as rootView; bind takes it from the root cast rather than a lookup.
   */
  @NonNull
  public final RelativeLayout relativelayoutItemParent;

  private ItemGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ZoomableDraweeView photo,
      @NonNull RelativeLayout relativelayoutItemParent) {
    this.rootView = rootView;
    this.photo = photo;
    this.relativelayoutItemParent = relativelayoutItemParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The only lookup, so any missing-view error names photo.
      id = R.id.photo;
      ZoomableDraweeView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Cast after the photo lookup, so a missing photo is reported before a non-RelativeLayout
      // root throws ClassCastException.
      RelativeLayout relativelayoutItemParent = (RelativeLayout) rootView;

      return new ItemGalleryBinding((RelativeLayout) rootView, photo, relativelayoutItemParent);
    }
    // The failed id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
