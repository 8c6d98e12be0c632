/*
 * Provides data-binding entry points for the activity_welcome layout, and holds no child views as
 * fields. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones. Those either inflate R.layout.activity_welcome through
 * ViewDataBinding.inflateInternal or wrap an existing view through bind.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;

abstract public class ActivityWelcomeBinding extends ViewDataBinding {

	/**
	 * Takes no view arguments, because this class holds no child views.
	 */
	protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
							) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	@NonNull
	public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot) {
		// When attachToRoot is true and root is non-null, the inflated layout is added to root;
		// when it is false, root only supplies layout parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable
			Object component) {
		return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
	}

	public static ActivityWelcomeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
	}
}
