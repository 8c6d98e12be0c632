/*
 * Exposes the dialog_choose_photo layout under data binding as its root LinearLayout plus camera,
 * cancel and gallery text views. A concrete subclass supplies the located views to the
 * constructor. Callers obtain an instance only through the static inflate and bind overloads. The
 * overloads without a component use DataBindingUtil's default one and forward to deprecated
 * versions, which inflate R.layout.dialog_choose_photo through ViewDataBinding.inflateInternal or
 * wrap a view that is already inflated.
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

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

abstract public class DialogChoosePhotoBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout lnlAlertDialogRootView;
	@NonNull
	public final CustomTextView tvCamera;
	@NonNull
	public final CustomTextView tvCancel;
	@NonNull
	public final CustomTextView tvGallery;

	protected DialogChoosePhotoBinding(Object _bindingComponent, View _root,
			int _localFieldCount, LinearLayout lnlAlertDialogRootView, CustomTextView tvCamera, CustomTextView tvCancel, CustomTextView tvGallery) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lnlAlertDialogRootView = lnlAlertDialogRootView;
		this.tvCamera = tvCamera;
		this.tvCancel = tvCancel;
		this.tvGallery = tvGallery;
	}

	@NonNull
	public static DialogChoosePhotoBinding inflate(@NonNull
			LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static DialogChoosePhotoBinding inflate(@NonNull
			LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot, @Nullable
			Object component) {
		// With attachToRoot true and a non-null root, the layout is added to root; otherwise root
		// at most supplies layout parameters.
		return ViewDataBinding.<DialogChoosePhotoBinding>inflateInternal(inflater, R.layout.dialog_choose_photo, root, attachToRoot, component);
	}

	@NonNull
	public static DialogChoosePhotoBinding inflate(@NonNull
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static DialogChoosePhotoBinding inflate(@NonNull
			LayoutInflater inflater, @Nullable
			Object component) {
		return ViewDataBinding.<DialogChoosePhotoBinding>inflateInternal(inflater, R.layout.dialog_choose_photo, null, false, component);
	}

	public static DialogChoosePhotoBinding bind(@NonNull
			View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogChoosePhotoBinding bind(@NonNull
			View view, @Nullable
			Object component) {
		// The layout id lets the data-binding library pick the binding for this view, and the
		// result is cast to this type.
		return (DialogChoosePhotoBinding)bind(component, view, R.layout.dialog_choose_photo);
	}
}
