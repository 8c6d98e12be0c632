/*
 * Binds the progress_view_empty layout: a RelativeLayout root with title and content text views,
 * an image view and a LinearLayout. inflate creates the root and delegates to bind. bind resolves
 * four children in a fixed order and stops at the first missing one, reporting its id.
 * emptyStateRelativeLayout and getRoot share one object, the root.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;

public final class ProgressViewEmptyBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final RelativeLayout rootView;

    public final TextView emptyStateContentTextView;

    public final ImageView emptyStateImageView;

    /**
     * The root view.
     */
    public final RelativeLayout emptyStateRelativeLayout;

    public final TextView emptyStateTitleTextView;

    /**
     * LinearLayout child found by id emptyViewRelativeLayout; bind requires it like the other
     * children.
     */
    public final LinearLayout emptyViewRelativeLayout;

    private ProgressViewEmptyBinding(
        @NonNull RelativeLayout rootView,

        @NonNull TextView emptyStateContentTextView,
        @NonNull ImageView emptyStateImageView,
        @NonNull RelativeLayout emptyStateRelativeLayout,
        @NonNull TextView emptyStateTitleTextView,
        @NonNull LinearLayout emptyViewRelativeLayout
    ) {
        this.rootView = rootView;

        this.emptyStateContentTextView = emptyStateContentTextView;
        this.emptyStateImageView = emptyStateImageView;
        this.emptyStateRelativeLayout = emptyStateRelativeLayout;
        this.emptyStateTitleTextView = emptyStateTitleTextView;
        this.emptyViewRelativeLayout = emptyViewRelativeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the view is created detached, without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; adding to it is done separately below, and
        // requires a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.progress_view_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressViewEmptyBinding bind(@NonNull View rootView) {
        // On an early break, id holds the first view id that was not found.
        int id;
        // Each lookup sets id before searching, so a break skips the return with id naming exactly
        // the view that failed. Example: content and image views found, title missing → the third
        // break leaves id = R.id.emptyStateTitleTextView, and the last lookup is never run.
        missingId: {
            id = R.id.emptyStateContentTextView;
            final TextView emptyStateContentTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateContentTextView == null) {
                break missingId;
            }

            id = R.id.emptyStateImageView;
            final ImageView emptyStateImageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateImageView == null) {
                break missingId;
            }

            // Not searched for: the root serves as this field, so no id is checked, and a root
            // that is not a RelativeLayout throws ClassCastException.
            final RelativeLayout emptyStateRelativeLayout = (RelativeLayout) rootView;

            id = R.id.emptyStateTitleTextView;
            final TextView emptyStateTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateTitleTextView == null) {
                break missingId;
            }

            id = R.id.emptyViewRelativeLayout;
            final LinearLayout emptyViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewRelativeLayout == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed, so every field of the new binding is
            // non-null.
            return new ProgressViewEmptyBinding((RelativeLayout) rootView,
                emptyStateContentTextView, emptyStateImageView, emptyStateRelativeLayout,
                emptyStateTitleTextView, emptyViewRelativeLayout);
        }
        // Converts the failing id to its resource name for the message; getResourceName itself
        // throws Resources.NotFoundException for an id unknown to the resources.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
