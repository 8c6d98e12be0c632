/*
 * Binds the progress_view_loading layout, a RelativeLayout root holding an iv_loading
 * ThemeImageView, with the same id and view type that ProgressDialogBinding binds. inflate builds
 * the tree and calls bind, which fetches iv_loading and returns the binding.
 * loadingStateRelativeLayout and getRoot both return the root.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.galbeto.trust.view.ThemeImageView;

public final class ProgressViewLoadingBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final RelativeLayout rootView;

    /**
     * Found under the root by id iv_loading; bind throws before construction if it is missing, so
     * it is non-null here.
     */
    public final ThemeImageView ivLoading;

    /**
     * The root view.
     */
    public final RelativeLayout loadingStateRelativeLayout;

    /**
     * bind passes the same root for both rootView and loadingStateRelativeLayout.
     */
    private ProgressViewLoadingBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ThemeImageView ivLoading,

        @NonNull RelativeLayout loadingStateRelativeLayout
    ) {
        this.rootView = rootView;

        this.ivLoading = ivLoading;
        this.loadingStateRelativeLayout = loadingStateRelativeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: a detached view without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressViewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; attaching is done below when attachToParent is
        // true, which requires a non-null parent.
        final View root = inflater.inflate(R.layout.progress_view_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressViewLoadingBinding bind(@NonNull View rootView) {
        // The single required lookup; a missing iv_loading yields a NullPointerException carrying
        // the id's resource name.
        final ThemeImageView ivLoading = ViewBindings.findChildViewById(rootView, R.id.iv_loading);
        if (ivLoading == null) {
            final String name = rootView.getResources().getResourceName(R.id.iv_loading);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // A root that is not a RelativeLayout throws ClassCastException here.
        return new ProgressViewLoadingBinding(
            (RelativeLayout) rootView,

            ivLoading,
            (RelativeLayout) rootView
        );
    }

}
