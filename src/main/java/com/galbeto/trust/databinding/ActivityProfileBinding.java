/*
 * Gives typed access to the twenty-nine views with ids in the activity_profile layout, built on
 * the AndroidX data binding base class. The inflate overloads turn the layout resource into a view
 * tree and return its binding. The bind overloads wrap a root that was inflated elsewhere. Either
 * way the concrete subclass collects the views into an array indexed by slot and passes them to
 * the constructor here in a fixed order. After that, each field points at one view for the life of
 * the binding.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.galbeto.trust.view.ProgressLoadingView;

/**
 * Holds the id-bearing views of the activity_profile layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  /**
   * This comes from slot 1 of the subclass's bindings array; each later field takes the next slot,
   * ending at slot 29.
   */
  @NonNull
  public final LinearLayout circleIndicator;

  /**
   * This and the next two fields are typed as plain View, so only base View methods are available
   * without a cast. They fill slots 2 to 4.
   */
  @NonNull
  public final View divideHeight;

  @NonNull
  public final View divideOccupation;

  @NonNull
  public final View divideRelationshipStatus;

  /**
   * The five ImageView fields from here on fill slots 5 to 9, in the order declared.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMore;

  /**
   * The five LinearLayout fields from here on fill slots 10 to 14.
   */
  @NonNull
  public final LinearLayout lnlAboutMatch;

  @NonNull
  public final LinearLayout lnlAboutMe;

  @NonNull
  public final LinearLayout lnlHeight;

  @NonNull
  public final LinearLayout lnlOccupation;

  @NonNull
  public final LinearLayout lnlRelationStatus;

  /**
   * This takes slot 15. Its type must match the view class in the layout, or the cast in the
   * subclass constructor throws a ClassCastException.
   */
  @NonNull
  public final ProgressLoadingView mProgressCombineView;

  /**
   * This takes slot 16. The binding only holds the reference; no adapter is set here.
   */
  @NonNull
  public final ViewPager mViewPager;

  /**
   * This takes slot 17. As with the pager, no adapter or layout manager is attached by the
   * binding.
   */
  @NonNull
  public final RecyclerView rvMomentList;

  /**
   * The CustomTextView fields from here to the end fill slots 18 to 29.
   */
  @NonNull
  public final CustomTextView tvAboutMatch;

  @NonNull
  public final CustomTextView tvAboutMe;

  @NonNull
  public final CustomTextView tvEmailVerify;

  @NonNull
  public final CustomTextView tvHeight;

  @NonNull
  public final CustomTextView tvLocation;

  @NonNull
  public final CustomTextView tvMomentTitle;

  @NonNull
  public final CustomTextView tvOccupation;

  @NonNull
  public final CustomTextView tvPhoneVerify;

  @NonNull
  public final CustomTextView tvProfileTitle;

  @NonNull
  public final CustomTextView tvRelationshipStatus;

  @NonNull
  public final CustomTextView tvUsername;

  @NonNull
  public final CustomTextView tvVideoVerify;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout circleIndicator,
      View divideHeight,
      View divideOccupation,
      View divideRelationshipStatus,
      ImageView ivBack,
      ImageView ivGold,
      ImageView ivLike,
      ImageView ivMessage,
      ImageView ivMore,
      LinearLayout lnlAboutMatch,
      LinearLayout lnlAboutMe,
      LinearLayout lnlHeight,
      LinearLayout lnlOccupation,
      LinearLayout lnlRelationStatus,
      ProgressLoadingView mProgressCombineView,
      ViewPager mViewPager,
      RecyclerView rvMomentList,
      CustomTextView tvAboutMatch,
      CustomTextView tvAboutMe,
      CustomTextView tvEmailVerify,
      CustomTextView tvHeight,
      CustomTextView tvLocation,
      CustomTextView tvMomentTitle,
      CustomTextView tvOccupation,
      CustomTextView tvPhoneVerify,
      CustomTextView tvProfileTitle,
      CustomTextView tvRelationshipStatus,
      CustomTextView tvUsername,
      CustomTextView tvVideoVerify) {
    // The subclass passes zero as the local field count, so the base class tracks no observable
    // fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIndicator = circleIndicator;
    this.divideHeight = divideHeight;
    this.divideOccupation = divideOccupation;
    this.divideRelationshipStatus = divideRelationshipStatus;
    this.ivBack = ivBack;
    this.ivGold = ivGold;
    this.ivLike = ivLike;
    this.ivMessage = ivMessage;
    this.ivMore = ivMore;
    this.lnlAboutMatch = lnlAboutMatch;
    this.lnlAboutMe = lnlAboutMe;
    this.lnlHeight = lnlHeight;
    this.lnlOccupation = lnlOccupation;
    this.lnlRelationStatus = lnlRelationStatus;
    this.mProgressCombineView = mProgressCombineView;
    this.mViewPager = mViewPager;
    this.rvMomentList = rvMomentList;
    this.tvAboutMatch = tvAboutMatch;
    this.tvAboutMe = tvAboutMe;
    this.tvEmailVerify = tvEmailVerify;
    this.tvHeight = tvHeight;
    this.tvLocation = tvLocation;
    this.tvMomentTitle = tvMomentTitle;
    this.tvOccupation = tvOccupation;
    this.tvPhoneVerify = tvPhoneVerify;
    this.tvProfileTitle = tvProfileTitle;
    this.tvRelationshipStatus = tvRelationshipStatus;
    this.tvUsername = tvUsername;
    this.tvVideoVerify = tvVideoVerify;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The call takes the default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, LayoutInflater builds the inflated root's layout params from it,
    // whether or not attachToRoot asks for the tree to be added.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflater gets no parent, so the root's layout_ attributes are not applied until the
    // caller attaches the view.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // The view must carry the layout tag written when activity_profile was inflated; a view from
    // another layout does not map to this binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_profile layout.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
