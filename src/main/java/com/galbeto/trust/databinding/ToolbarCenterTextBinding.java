/*
 * Binds the toolbar_center_text layout, a FrameLayout root holding a tvTitle CustomTextView. Both
 * inflate overloads inflate the layout and pass its root to bind, which fetches tvTitle, throws if
 * it is missing and otherwise returns the binding.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

public final class ToolbarCenterTextBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final FrameLayout rootView;

    /**
     * CustomTextView found by id tvTitle; non-null once bind has returned.
     */
    public final CustomTextView tvTitle;

    private ToolbarCenterTextBinding(
        @NonNull FrameLayout rootView,
        @NonNull CustomTextView tvTitle
    ) {
        this.rootView = rootView;

        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarCenterTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view is created detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarCenterTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; adding it to the parent happens below, and a
        // true attachToParent needs a non-null parent.
        final View root = inflater.inflate(R.layout.toolbar_center_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarCenterTextBinding bind(@NonNull View rootView) {
        // The only required child; a missing tvTitle gives a NullPointerException naming its
        // resource id.
        final CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            final String name = rootView.getResources().getResourceName(R.id.tvTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new ToolbarCenterTextBinding(
            (FrameLayout) rootView,

            tvTitle
        );
    }

}
