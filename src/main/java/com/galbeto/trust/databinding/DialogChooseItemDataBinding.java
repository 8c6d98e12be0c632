/*
 * Exposes the dialog_choose_item_data layout under data binding as four typed views: a close
 * image, a RecyclerView for the list, and confirm and title text views. A concrete subclass
 * locates the views and passes them to the constructor. Callers get an instance only through the
 * static inflate and bind overloads. The overloads without a component argument supply
 * DataBindingUtil's default one and forward to the deprecated versions, which inflate
 * R.layout.dialog_choose_item_data through ViewDataBinding.inflateInternal or wrap an existing
 * view.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

abstract public class DialogChooseItemDataBinding extends ViewDataBinding {

	@NonNull
	public final ImageView ivClose;
	@NonNull
	public final RecyclerView rvDataList;
	@NonNull
	public final CustomTextView tvConfirm;
	@NonNull
	public final CustomTextView tvTitle;

	/**
	 * The root is not kept as a field here; the superclass holds it and returns it from getRoot.
	 */
	protected DialogChooseItemDataBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ImageView ivClose, RecyclerView rvDataList, CustomTextView tvConfirm, CustomTextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivClose = ivClose;
		this.rvDataList = rvDataList;
		this.tvConfirm = tvConfirm;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public static DialogChooseItemDataBinding inflate(@NonNull
			LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static DialogChooseItemDataBinding inflate(@NonNull
			LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot, @Nullable
			Object component) {
		return ViewDataBinding.<DialogChooseItemDataBinding>inflateInternal(inflater, R.layout.dialog_choose_item_data, root, attachToRoot, component);
	}

	@NonNull
	public static DialogChooseItemDataBinding inflate(@NonNull
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static DialogChooseItemDataBinding inflate(@NonNull
			LayoutInflater inflater, @Nullable
			Object component) {
		// Inflates detached, with root null and attach false, so the caller attaches the returned
		// binding's root.
		return ViewDataBinding.<DialogChooseItemDataBinding>inflateInternal(inflater, R.layout.dialog_choose_item_data, null, false, component);
	}

	public static DialogChooseItemDataBinding bind(@NonNull
			View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogChooseItemDataBinding bind(@NonNull
			View view, @Nullable
			Object component) {
		return (DialogChooseItemDataBinding)bind(component, view, R.layout.dialog_choose_item_data);
	}
}
