/*
 * Gives typed access to the nine row containers, the photo RecyclerView and the nine text views of
 * the activity_edit_my_profile layout. Every factory resolves R.layout.activity_edit_my_profile
 * and leaves inflating and view lookup to ViewDataBinding, which fills these fields through the
 * protected constructor. The overloads without a component fetch DataBindingUtil's default
 * component and defer to the deprecated overloads that take one, so both paths end in the same
 * library call.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

/**
 * Holds the id-bearing views of the activity_edit_my_profile layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class ActivityEditMyProfileBinding extends ViewDataBinding {
  /**
   * First of the nine row containers; their order here is the order the constructor takes them in,
   * and the generated subclass fills them from slots 1 to 9 of its bindings array.
   */
  @NonNull
  public final LinearLayout lnlAboutMatch;

  @NonNull
  public final LinearLayout lnlAboutMe;

  @NonNull
  public final LinearLayout lnlAge;

  @NonNull
  public final LinearLayout lnlGender;

  @NonNull
  public final LinearLayout lnlHeight;

  @NonNull
  public final LinearLayout lnlLocation;

  @NonNull
  public final LinearLayout lnlOccupation;

  @NonNull
  public final LinearLayout lnlRelationStatus;

  @NonNull
  public final LinearLayout lnlUsername;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final CustomTextView tvAboutMatch;

  @NonNull
  public final CustomTextView tvAboutMe;

  @NonNull
  public final CustomTextView tvAge;

  @NonNull
  public final CustomTextView tvGender;

  @NonNull
  public final CustomTextView tvHeight;

  @NonNull
  public final CustomTextView tvLocation;

  @NonNull
  public final CustomTextView tvOccupation;

  @NonNull
  public final CustomTextView tvRelationshipStatus;

  @NonNull
  public final CustomTextView tvUsername;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected ActivityEditMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnlAboutMatch,
      LinearLayout lnlAboutMe,
      LinearLayout lnlAge,
      LinearLayout lnlGender,
      LinearLayout lnlHeight,
      LinearLayout lnlLocation,
      LinearLayout lnlOccupation,
      LinearLayout lnlRelationStatus,
      LinearLayout lnlUsername,
      RecyclerView rvPhotoList,
      CustomTextView tvAboutMatch,
      CustomTextView tvAboutMe,
      CustomTextView tvAge,
      CustomTextView tvGender,
      CustomTextView tvHeight,
      CustomTextView tvLocation,
      CustomTextView tvOccupation,
      CustomTextView tvRelationshipStatus,
      CustomTextView tvUsername) {
    // _localFieldCount sizes the library's table of observed fields; the generated subclass passes
    // 0 because the layout declares no observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    // The arguments are stored without checks, so a caller passing null would break the @NonNull
    // promise on the field; because many arguments share a type, swapping two of them still
    // compiles but points the fields at the wrong views.
    this.lnlAboutMatch = lnlAboutMatch;
    this.lnlAboutMe = lnlAboutMe;
    this.lnlAge = lnlAge;
    this.lnlGender = lnlGender;
    this.lnlHeight = lnlHeight;
    this.lnlLocation = lnlLocation;
    this.lnlOccupation = lnlOccupation;
    this.lnlRelationStatus = lnlRelationStatus;
    this.lnlUsername = lnlUsername;
    this.rvPhotoList = rvPhotoList;
    this.tvAboutMatch = tvAboutMatch;
    this.tvAboutMe = tvAboutMe;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvLocation = tvLocation;
    this.tvOccupation = tvOccupation;
    this.tvRelationshipStatus = tvRelationshipStatus;
    this.tvUsername = tvUsername;
  }

  /**
   * Attaches the inflated tree to root only when attachToRoot is true; root may be null, and then
   * nothing is attached.
   */
  @NonNull
  public static ActivityEditMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding typed as
    // this class.
    return ViewDataBinding.<ActivityEditMyProfileBinding>inflateInternal(inflater, R.layout.activity_edit_my_profile, root, attachToRoot, component);
  }

  /**
   * Same result as calling the three-argument form with a null root and false, so the caller must
   * add the returned root view to a parent or set it as content.
   */
  @NonNull
  public static ActivityEditMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached: the parent is null and attachToRoot is false whatever component is
    // given.
    return ViewDataBinding.<ActivityEditMyProfileBinding>inflateInternal(inflater, R.layout.activity_edit_my_profile, null, false, component);
  }

  /**
   * Wraps a view that was inflated from activity_edit_my_profile elsewhere, such as an activity's
   * content view.
   */
  public static ActivityEditMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_edit_my_profile layout.
    return (ActivityEditMyProfileBinding)bind(component, view, R.layout.activity_edit_my_profile);
  }
}
