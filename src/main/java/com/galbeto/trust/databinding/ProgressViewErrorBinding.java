/*
 * Binds the progress_view_error layout: a RelativeLayout root with title, content and
 * network-offline text views, an image view and a LinearLayout. inflate builds the root and passes
 * it to bind. bind looks up five children in a fixed order, stops at the first missing one and
 * throws with that id's name. errorStateRelativeLayout and getRoot return the same object, the
 * root.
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

public final class ProgressViewErrorBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final RelativeLayout rootView;

    public final TextView errorStateContentTextView;

    public final ImageView errorStateImageView;

    /**
     * The root view.
     */
    public final RelativeLayout errorStateRelativeLayout;

    public final TextView errorStateTitleTextView;

    /**
     * Text view bound from id error_tv_network_offline; as required as the other children, so a
     * layout without it cannot be bound.
     */
    public final TextView errorTvNetworkOffline;

    public final LinearLayout errorViewLinearLayout;

    private ProgressViewErrorBinding(
        @NonNull RelativeLayout rootView,

        @NonNull TextView errorStateContentTextView,
        @NonNull ImageView errorStateImageView,
        @NonNull RelativeLayout errorStateRelativeLayout,
        @NonNull TextView errorStateTitleTextView,
        @NonNull TextView errorTvNetworkOffline,
        @NonNull LinearLayout errorViewLinearLayout
    ) {
        this.rootView = rootView;

        this.errorStateContentTextView = errorStateContentTextView;
        this.errorStateImageView = errorStateImageView;
        this.errorStateRelativeLayout = errorStateRelativeLayout;
        this.errorStateTitleTextView = errorStateTitleTextView;
        this.errorTvNetworkOffline = errorTvNetworkOffline;
        this.errorViewLinearLayout = errorViewLinearLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressViewErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching follows below when asked, and then
        // the parent must be non-null.
        final View root = inflater.inflate(R.layout.progress_view_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressViewErrorBinding bind(@NonNull View rootView) {
        // On an early break, id holds the first view id that was not found.
        int id;
        // id is updated before every lookup, so a break leaves it set to the first view not found.
        // Example: content view found, image view missing → break with id =
        // R.id.errorStateImageView. The title, offline-text and layout lookups are skipped, so
        // only one missing view is ever reported even if several are absent.
        missingId: {
            id = R.id.errorStateContentTextView;
            final TextView errorStateContentTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorStateContentTextView == null) {
                break missingId;
            }

            id = R.id.errorStateImageView;
            final ImageView errorStateImageView = ViewBindings.findChildViewById(rootView, id);
            if (errorStateImageView == null) {
                break missingId;
            }

            // Taken from the root by cast rather than by id, so no lookup can fail here; a root of
            // another type throws ClassCastException.
            final RelativeLayout errorStateRelativeLayout = (RelativeLayout) rootView;

            id = R.id.errorStateTitleTextView;
            final TextView errorStateTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorStateTitleTextView == null) {
                break missingId;
            }

            // This lookup runs fourth; its place in the order decides which id is reported when
            // several views are missing.
            id = R.id.error_tv_network_offline;
            final TextView errorTvNetworkOffline = ViewBindings.findChildViewById(rootView, id);
            if (errorTvNetworkOffline == null) {
                break missingId;
            }

            id = R.id.errorViewLinearLayout;
            final LinearLayout errorViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorViewLinearLayout == null) {
                break missingId;
            }

            // Only reached when all five lookups returned views, so no field is null.
            return new ProgressViewErrorBinding((RelativeLayout) rootView,
                errorStateContentTextView, errorStateImageView, errorStateRelativeLayout,
                errorStateTitleTextView, errorTvNetworkOffline, errorViewLinearLayout);
        }
        // Maps the int id to its resource name for a readable message; getResourceName throws
        // Resources.NotFoundException if the id has no resource entry.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
