/*
 * Binds the item_notification layout to typed fields: a LinearLayout root, two nested
 * LinearLayouts, a SimpleDraweeView, two CustomTextViews and a view held only as a plain View.
 * inflate builds the view tree and forwards the root to bind, which resolves all six children by
 * resource id in declaration order. Either every field is filled and the binding is returned, or
 * an exception names the first id that could not be found.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so the layout may use any widget for this id, and callers get no type-specific
   * methods without a cast.
   */
  @NonNull
  public final View ivNew;

  @NonNull
  public final LinearLayout lnlInfo;

  @NonNull
  public final LinearLayout lnlTemp;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final CustomTextView tvName;

  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull View ivNew,
      @NonNull LinearLayout lnlInfo, @NonNull LinearLayout lnlTemp,
      @NonNull SimpleDraweeView sdvPhoto, @NonNull CustomTextView tvContent,
      @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.lnlInfo = lnlInfo;
    this.lnlTemp = lnlTemp;
    this.sdvPhoto = sdvPhoto;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. addView attaches
    // afterwards when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // Each lookup searches under the root. For example, a layout lacking lnlTemp leaves the block
    // with id equal to R.id.lnlTemp, and sdvPhoto, tvContent and tvName are never searched for.
    missingId: {
      id = R.id.ivNew;
      View ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.lnlInfo;
      LinearLayout lnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnlInfo == null) {
        break missingId;
      }

      id = R.id.lnlTemp;
      LinearLayout lnlTemp = ViewBindings.findChildViewById(rootView, id);
      if (lnlTemp == null) {
        break missingId;
      }

      id = R.id.sdvPhoto;
      SimpleDraweeView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemNotificationBinding((LinearLayout) rootView, ivNew, lnlInfo, lnlTemp, sdvPhoto,
          tvContent, tvName);
    }
    // The resource name has the form package:id/entry, so the message points at the XML id rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
