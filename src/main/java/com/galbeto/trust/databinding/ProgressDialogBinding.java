/*
 * Binds the progress_dialog layout, whose RelativeLayout root holds an iv_loading ThemeImageView.
 * The inflate overloads build the tree and pass the root to bind, which fetches iv_loading and
 * returns the binding. getRoot and relativelayoutParent both return the same root object.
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

public final class ProgressDialogBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final RelativeLayout rootView;

    public final ThemeImageView ivLoading;

    /**
     * Same object as rootView; bind passes the cast root for both rather than searching for a
     * separate view.
     */
    public final RelativeLayout relativelayoutParent;

    private ProgressDialogBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ThemeImageView ivLoading,
        @NonNull RelativeLayout relativelayoutParent
    ) {
        this.rootView = rootView;

        this.ivLoading = ivLoading;
        this.relativelayoutParent = relativelayoutParent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens below when requested,
        // and then the parent must be non-null.
        final View root = inflater.inflate(R.layout.progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressDialogBinding bind(@NonNull View rootView) {
        // iv_loading is the only required child; without it bind throws NullPointerException
        // naming the id instead of returning a binding with a null field.
        final ThemeImageView ivLoading = ViewBindings.findChildViewById(rootView, R.id.iv_loading);
        if (ivLoading == null) {
            final String name = rootView.getResources().getResourceName(R.id.iv_loading);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        return new ProgressDialogBinding(
            (RelativeLayout) rootView,

            ivLoading,
            (RelativeLayout) rootView
        );
    }

}
