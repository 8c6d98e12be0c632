/*
 * Binds the popup_snack_top layout to typed fields: a ConstraintLayout root and a tvPrompt text
 * view inside it. Both inflate overloads build the view tree and hand its root to bind. bind is
 * the one place that checks the layout's required view and constructs the binding. contentLayout
 * and getRoot return the same object, the root.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;

public final class PopupSnackTopBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final ConstraintLayout rootView;

    /**
     * The root view.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Text view found under the root by id tvPrompt; bind throws before construction if it is
     * absent, so this is never null.
     */
    public final TextView tvPrompt;

    private PopupSnackTopBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout contentLayout,

        @NonNull TextView tvPrompt
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;

        this.tvPrompt = tvPrompt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSnackTopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSnackTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; false defers
        // attaching to the check below, which needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.popup_snack_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSnackTopBinding bind(@NonNull View rootView) {
        // Cast rather than looked up, so the root doubles as contentLayout; a root of another type
        // throws ClassCastException.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        final TextView tvPrompt = ViewBindings.findChildViewById(rootView, R.id.tvPrompt);
        if (tvPrompt == null) {
            final String name = rootView.getResources().getResourceName(R.id.tvPrompt);
            // The message carries the id's resource name, so a layout that lacks the view is
            // reported by name instead of by number.
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        return new PopupSnackTopBinding(
            (ConstraintLayout) rootView,
            contentLayout,

            tvPrompt
        );
    }

}
