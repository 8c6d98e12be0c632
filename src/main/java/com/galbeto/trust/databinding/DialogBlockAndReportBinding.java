/*
 * Holds typed references to the dialog_block_and_report layout under data binding: its root
 * LinearLayout and the block, cancel, delete and report text views. Subclasses receive those views
 * already located and pass them to the constructor. Callers obtain an instance through the static
 * inflate and bind overloads. The overloads without a component fill in DataBindingUtil's default
 * and forward to the deprecated versions, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_block_and_report.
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

abstract public class DialogBlockAndReportBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout lnlAlertDialogRootView;
	@NonNull
	public final CustomTextView tvBlock;
	@NonNull
	public final CustomTextView tvCancel;
	@NonNull
	public final CustomTextView tvDelete;
	@NonNull
	public final CustomTextView tvReport;

	/**
	 * Parameters follow the field names in alphabetical order, not the slot order a subclass uses,
	 * so callers must match each view to its parameter by name.
	 */
	protected DialogBlockAndReportBinding(Object _bindingComponent, View _root,
			int _localFieldCount, LinearLayout lnlAlertDialogRootView, CustomTextView tvBlock, CustomTextView tvCancel, CustomTextView tvDelete, CustomTextView tvReport) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lnlAlertDialogRootView = lnlAlertDialogRootView;
		this.tvBlock = tvBlock;
		this.tvCancel = tvCancel;
		this.tvDelete = tvDelete;
		this.tvReport = tvReport;
	}

	@NonNull
	public static DialogBlockAndReportBinding inflate(@NonNull
			LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static DialogBlockAndReportBinding inflate(@NonNull
			LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot, @Nullable
			Object component) {
		// With attachToRoot false, root may be null and at most shapes layout parameters; with
		// attachToRoot true and a non-null root, the inflated layout becomes a child of root.
		return ViewDataBinding.<DialogBlockAndReportBinding>inflateInternal(inflater, R.layout.dialog_block_and_report, root, attachToRoot, component);
	}

	@NonNull
	public static DialogBlockAndReportBinding inflate(@NonNull
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static DialogBlockAndReportBinding inflate(@NonNull
			LayoutInflater inflater, @Nullable
			Object component) {
		return ViewDataBinding.<DialogBlockAndReportBinding>inflateInternal(inflater, R.layout.dialog_block_and_report, null, false, component);
	}

	public static DialogBlockAndReportBinding bind(@NonNull
			View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogBlockAndReportBinding bind(@NonNull
			View view, @Nullable
			Object component) {
		return (DialogBlockAndReportBinding)bind(component, view, R.layout.dialog_block_and_report);
	}
}
