/*
 * Binds the dialog_choose_location layout through view binding, giving typed access to the
 * country, state and city pickers, their dividers, a loading image, a close image and a confirm
 * text. inflate always inflates detached, attaches by hand only on request, and then calls bind.
 * bind finds all twelve children by id before building the holder. Any absent child stops bind
 * with a NullPointerException that names its id, so a layout change that drops or renames a view
 * fails at bind time rather than on first use.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.galbeto.trust.view.ThemeImageView;

public final class DialogChooseLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three dividers are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View cityDivider;

  @NonNull
  public final View countryDivider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ThemeImageView ivLoading;

  @NonNull
  public final RecyclerView rvCityList;

  @NonNull
  public final RecyclerView rvCountryList;

  @NonNull
  public final RecyclerView rvStateList;

  @NonNull
  public final View stateDivider;

  @NonNull
  public final CustomTextView tvCity;

  @NonNull
  public final CustomTextView tvConfirm;

  @NonNull
  public final CustomTextView tvCountry;

  @NonNull
  public final CustomTextView tvState;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field stays non-null
   * for the life of the holder.
   */
  private DialogChooseLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cityDivider, @NonNull View countryDivider, @NonNull ImageView ivClose,
      @NonNull ThemeImageView ivLoading, @NonNull RecyclerView rvCityList,
      @NonNull RecyclerView rvCountryList, @NonNull RecyclerView rvStateList,
      @NonNull View stateDivider, @NonNull CustomTextView tvCity, @NonNull CustomTextView tvConfirm,
      @NonNull CustomTextView tvCountry, @NonNull CustomTextView tvState) {
    this.rootView = rootView;
    this.cityDivider = cityDivider;
    this.countryDivider = countryDivider;
    this.ivClose = ivClose;
    this.ivLoading = ivLoading;
    this.rvCityList = rvCityList;
    this.rvCountryList = rvCountryList;
    this.rvStateList = rvStateList;
    this.stateDivider = stateDivider;
    this.tvCity = tvCity;
    this.tvConfirm = tvConfirm;
    this.tvCountry = tvCountry;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root; inflating with true
    // would return parent instead. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in alphabetical id order. Each assignment casts to the declared type, so a
      // child of the wrong class throws ClassCastException instead of being reported as missing.
      id = R.id.cityDivider;
      View cityDivider = ViewBindings.findChildViewById(rootView, id);
      if (cityDivider == null) {
        break missingId;
      }

      id = R.id.countryDivider;
      View countryDivider = ViewBindings.findChildViewById(rootView, id);
      if (countryDivider == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ThemeImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.rvCityList;
      RecyclerView rvCityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCityList == null) {
        break missingId;
      }

      id = R.id.rvCountryList;
      RecyclerView rvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryList == null) {
        break missingId;
      }

      id = R.id.rvStateList;
      RecyclerView rvStateList = ViewBindings.findChildViewById(rootView, id);
      if (rvStateList == null) {
        break missingId;
      }

      id = R.id.stateDivider;
      View stateDivider = ViewBindings.findChildViewById(rootView, id);
      if (stateDivider == null) {
        break missingId;
      }

      id = R.id.tvCity;
      CustomTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      CustomTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      CustomTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvState;
      CustomTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout is reported only after
      // all twelve children have been found.
      return new DialogChooseLocationBinding((ConstraintLayout) rootView, cityDivider,
          countryDivider, ivClose, ivLoading, rvCityList, rvCountryList, rvStateList, stateDivider,
          tvCity, tvConfirm, tvCountry, tvState);
    }
    // Reached only through a break, with id left at the failed lookup. If rvStateList is missing,
    // the message carries the resource name of its id, and stateDivider through tvState are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
