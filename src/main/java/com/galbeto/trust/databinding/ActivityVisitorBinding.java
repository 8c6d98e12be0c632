/*
 * Gives typed access to the activity_visitor layout through data binding and exposes its flContent
 * frame. Every inflate and bind overload ends in one of the deprecated forms that take an explicit
 * binding component. The undeprecated overloads fill that component in with DataBindingUtil's
 * default. Inflation goes through ViewDataBinding.inflateInternal with R.layout.activity_visitor,
 * while bind wraps a view that is already inflated.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;

abstract public class ActivityVisitorBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout flContent;

	/**
	 * Subclasses pass in the FrameLayout they have already located, and the superclass keeps the
	 * component, the root and the count of observed fields.
	 */
	protected ActivityVisitorBinding(Object _bindingComponent, View _root,
			int _localFieldCount, FrameLayout flContent) {
		super(_bindingComponent, _root, _localFieldCount);
		this.flContent = flContent;
	}

	@NonNull
	public static ActivityVisitorBinding inflate(@NonNull
			LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityVisitorBinding inflate(@NonNull
			LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot, @Nullable
			Object component) {
		return ViewDataBinding.<ActivityVisitorBinding>inflateInternal(inflater, R.layout.activity_visitor, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityVisitorBinding inflate(@NonNull
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityVisitorBinding inflate(@NonNull
			LayoutInflater inflater, @Nullable
			Object component) {
		// Passes no parent and does not attach, so the caller must add the returned binding's root
		// to a hierarchy itself.
		return ViewDataBinding.<ActivityVisitorBinding>inflateInternal(inflater, R.layout.activity_visitor, null, false, component);
	}

	public static ActivityVisitorBinding bind(@NonNull
			View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityVisitorBinding bind(@NonNull
			View view, @Nullable
			Object component) {
		// Wraps a view already inflated from activity_visitor; the layout id tells the
		// data-binding library which binding to build, and the result is cast to this type.
		return (ActivityVisitorBinding)bind(component, view, R.layout.activity_visitor);
	}
}
