/*
 * Binds the dialog_alter layout through view binding, without the data-binding runtime. inflate
 * always inflates detached, attaches by hand only when asked, and then hands the root to bind.
 * bind finds the four text views by id and builds the holder. The root LinearLayout is stored
 * twice, as rootView for getRoot and as lnlAlertDialogRootView, so both fields refer to the same
 * view.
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

public final class DialogAlterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnlAlertDialogRootView;

  @NonNull
  public final CustomTextView tvCancel;

  @NonNull
  public final CustomTextView tvOK;

  @NonNull
  public final CustomTextView tvTip;

  @NonNull
  public final CustomTextView tvTitle;

  private DialogAlterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnlAlertDialogRootView, @NonNull CustomTextView tvCancel,
      @NonNull CustomTextView tvOK, @NonNull CustomTextView tvTip,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.lnlAlertDialogRootView = lnlAlertDialogRootView;
    this.tvCancel = tvCancel;
    this.tvOK = tvOK;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root itself. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_alter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Casts the root itself, so a root that is not a LinearLayout fails here with
      // ClassCastException before any child is looked up.
      LinearLayout lnlAlertDialogRootView = (LinearLayout) rootView;

      id = R.id.tvCancel;
      CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOK;
      CustomTextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvTip;
      CustomTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAlterBinding((LinearLayout) rootView, lnlAlertDialogRootView, tvCancel,
          tvOK, tvTip, tvTitle);
    }
    // Reached only through a break. For example, if tvOK is absent, id still holds R.id.tvOK,
    // tvTip and tvTitle are never searched, and the message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
