/*
 * Binds the view_video_confirm_bottom layout, a LinearLayout root holding retake and submit image
 * views. Both inflate overloads create the tree and defer to bind. bind resolves ivRetake, then
 * ivSubmit, and throws on the first missing one with its id name. Otherwise it returns a binding
 * with both fields non-null.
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

public final class ViewVideoConfirmBottomBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final LinearLayout rootView;

    /**
     * ImageView found by id ivRetake; the first lookup in bind.
     */
    public final ImageView ivRetake;

    /**
     * ImageView found by id ivSubmit; checked only after ivRetake is found.
     */
    public final ImageView ivSubmit;

    private ViewVideoConfirmBottomBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivRetake,
        @NonNull ImageView ivSubmit
    ) {
        this.rootView = rootView;

        this.ivRetake = ivRetake;
        this.ivSubmit = ivSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoConfirmBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, so no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoConfirmBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; when attachToParent is true the view is
        // added below, and the parent must not be null.
        final View root = inflater.inflate(R.layout.view_video_confirm_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoConfirmBottomBinding bind(@NonNull View rootView) {
        // On an early break, id holds the first view id that was not found.
        int id;
        // Because id changes before each lookup, a break reports exactly the first missing view.
        // Example: ivRetake missing → break with id = R.id.ivRetake, and ivSubmit is never
        // searched.
        missingId: {
            id = R.id.ivRetake;
            final ImageView ivRetake = ViewBindings.findChildViewById(rootView, id);
            if (ivRetake == null) {
                break missingId;
            }

            id = R.id.ivSubmit;
            final ImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
            if (ivSubmit == null) {
                break missingId;
            }

            // Constructed only once both lookups have succeeded; the root must be a LinearLayout
            // or the cast throws ClassCastException.
            return new ViewVideoConfirmBottomBinding((LinearLayout) rootView,
                ivRetake, ivSubmit);
        }
        // Maps the failing id to its resource name for the exception text; getResourceName throws
        // Resources.NotFoundException for an unknown id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
