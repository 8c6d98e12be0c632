/*
 * Binds the view_video_top_view layout, a LinearLayout root holding an ivBack image view. Both
 * inflate overloads inflate the layout and pass its root to bind. bind fetches ivBack, throws if
 * it is missing and returns the binding.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;

public final class ViewVideoTopViewBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final LinearLayout rootView;

    /**
     * ImageView found by id ivBack; non-null in any binding bind returns.
     */
    public final ImageView ivBack;

    private ViewVideoTopViewBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivBack
    ) {
        this.rootView = rootView;

        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false give a detached view without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; the view is added below when attachToParent is
        // true, which requires a non-null parent.
        final View root = inflater.inflate(R.layout.view_video_top_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoTopViewBinding bind(@NonNull View rootView) {
        // The one required child; if it is absent the NullPointerException message names its
        // resource id.
        final ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (ivBack == null) {
            final String name = rootView.getResources().getResourceName(R.id.ivBack);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // A root that is not a LinearLayout throws ClassCastException in this cast.
        return new ViewVideoTopViewBinding(
            (LinearLayout) rootView,

            ivBack
        );
    }

}
