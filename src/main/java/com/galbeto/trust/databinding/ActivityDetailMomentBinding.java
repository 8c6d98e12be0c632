/*
 * Binds the activity_detail_moment layout and exposes seventeen of its views as final, non-null
 * fields. Among them are a comment EditText, two ImageViews, a RecyclerView and a
 * NoScrollRecyclerView, a SmartRefreshLayout, a SimpleDraweeView and six CustomTextViews. Callers
 * obtain the binding through inflate, which builds the views from R.layout.activity_detail_moment,
 * or through bind, which wraps views already inflated from that layout. The overloads without a
 * component argument substitute DataBindingUtil's default component and delegate to those that
 * take one.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.galbeto.trust.view.NoScrollRecyclerView;
import com.galbeto.trust.view.ProgressLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDetailMomentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ProgressLoadingView mProgressCombineView;

  @NonNull
  public final NoScrollRecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  @NonNull
  public final CustomTextView tvComment;

  @NonNull
  public final CustomTextView tvCommentTitle;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final CustomTextView tvLike;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final CustomTextView tvTime;

  /**
   * Parameters follow the order of the field declarations, etComment first and tvTime last, and
   * each is stored in the field of the same name. Callers must keep that order exactly. Six
   * parameters are CustomTextView and two are TextView, so swapping two of the same type still
   * compiles but wires the wrong view, for example putting the name view where the time belongs.
   */
  protected ActivityDetailMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, FrameLayout flBottom, ImageView ivGold, ImageView ivMore,
      ProgressLoadingView mProgressCombineView, NoScrollRecyclerView mRecyclerView,
      SmartRefreshLayout mSmartRefreshLayout, RecyclerView rvPhotoList, SimpleDraweeView sdvPhoto,
      CustomTextView tvComment, CustomTextView tvCommentTitle, CustomTextView tvContent,
      CustomTextView tvLike, TextView tvLocation, CustomTextView tvName, TextView tvSend,
      CustomTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.flBottom = flBottom;
    this.ivGold = ivGold;
    this.ivMore = ivMore;
    this.mProgressCombineView = mProgressCombineView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.rvPhotoList = rvPhotoList;
    this.sdvPhoto = sdvPhoto;
    this.tvComment = tvComment;
    this.tvCommentTitle = tvCommentTitle;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityDetailMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_detail_moment under root, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<ActivityDetailMomentBinding>inflateInternal(inflater, R.layout.activity_detail_moment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and LayoutInflater builds no
    // layout parameters for it from the root element's attributes.
    return ViewDataBinding.<ActivityDetailMomentBinding>inflateInternal(inflater, R.layout.activity_detail_moment, null, false, component);
  }

  public static ActivityDetailMomentBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from activity_detail_moment; the result is cast to this
    // binding type.
    return (ActivityDetailMomentBinding)bind(component, view, R.layout.activity_detail_moment);
  }
}
