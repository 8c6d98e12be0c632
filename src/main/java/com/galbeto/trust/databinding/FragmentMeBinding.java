/*
 * Declares typed fields for the nineteen id-bearing views of the fragment_me layout on top of
 * ViewDataBinding, among them sdvPhoto, tvUsername and the lnl rows. Every inflate and bind
 * overload resolves through a ViewDataBinding helper keyed by R.layout.fragment_me, which yields
 * FragmentMeBindingImpl. That subclass fills these final fields once from its slot array.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.galbeto.trust.view.ProgressLoadingView;

/**
 * Holds the id-bearing views of the fragment_me layout. Each field is set once in the constructor
 * and never changes after that.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * A constraint-layout Group draws nothing itself; changing its visibility applies to every view
   * it references in the layout.
   */
  @NonNull
  public final Group groupGold;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final LinearLayout lnlLikeMe;

  @NonNull
  public final LinearLayout lnlMoment;

  @NonNull
  public final LinearLayout lnlMyLikes;

  @NonNull
  public final LinearLayout lnlVisitor;

  /**
   * FragmentMeBindingImpl fills this from slot 0, the layout root itself, so it is the whole
   * fragment view; each other field comes from a child found by id.
   */
  @NonNull
  public final ProgressLoadingView mProgressCombineView;

  /**
   * SimpleDraweeView is the Fresco image view, which loads an image from a URI set on it.
   */
  @NonNull
  public final SimpleDraweeView sdvPhoto;

  @NonNull
  public final CustomTextView tvEditProfile;

  @NonNull
  public final CustomTextView tvEmailVerify;

  @NonNull
  public final TextView tvNewLikeCount;

  @NonNull
  public final TextView tvNewVisitorCount;

  @NonNull
  public final CustomTextView tvPhoneVerify;

  @NonNull
  public final CustomTextView tvUpgrade;

  @NonNull
  public final CustomTextView tvUpgradeContent;

  @NonNull
  public final CustomTextView tvUpgradeTitle;

  @NonNull
  public final CustomTextView tvUsername;

  @NonNull
  public final CustomTextView tvVideoVerify;

  /**
   * Views must be passed in the same order as the fields.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupGold,
      ImageView ivSetting,
      ImageView ivVipBg,
      LinearLayout lnlLikeMe,
      LinearLayout lnlMoment,
      LinearLayout lnlMyLikes,
      LinearLayout lnlVisitor,
      ProgressLoadingView mProgressCombineView,
      SimpleDraweeView sdvPhoto,
      CustomTextView tvEditProfile,
      CustomTextView tvEmailVerify,
      TextView tvNewLikeCount,
      TextView tvNewVisitorCount,
      CustomTextView tvPhoneVerify,
      CustomTextView tvUpgrade,
      CustomTextView tvUpgradeContent,
      CustomTextView tvUpgradeTitle,
      CustomTextView tvUsername,
      CustomTextView tvVideoVerify) {
    // The parameters follow field order, which puts the root-bound mProgressCombineView between
    // lnlVisitor and sdvPhoto. FragmentMeBindingImpl matches this by passing slot 0 there and
    // slots 1 to 18 around it, with _localFieldCount set to 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupGold = groupGold;
    this.ivSetting = ivSetting;
    this.ivVipBg = ivVipBg;
    this.lnlLikeMe = lnlLikeMe;
    this.lnlMoment = lnlMoment;
    this.lnlMyLikes = lnlMyLikes;
    this.lnlVisitor = lnlVisitor;
    this.mProgressCombineView = mProgressCombineView;
    this.sdvPhoto = sdvPhoto;
    this.tvEditProfile = tvEditProfile;
    this.tvEmailVerify = tvEmailVerify;
    this.tvNewLikeCount = tvNewLikeCount;
    this.tvNewVisitorCount = tvNewVisitorCount;
    this.tvPhoneVerify = tvPhoneVerify;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradeContent = tvUpgradeContent;
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.tvUsername = tvUsername;
    this.tvVideoVerify = tvVideoVerify;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout params from a container
    // until a caller adds it somewhere.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    // Does no lookup of its own; the deprecated overload casts whatever ViewDataBinding.bind
    // returns for this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_me layout.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
