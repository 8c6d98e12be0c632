/*
 * Binds the view_verify_video_bottom layout, a FrameLayout root holding a record image view and a
 * ThemeImageView behind it. inflate builds the tree and calls bind. bind looks up ivRecord and
 * then ivRecordBg, stops at the first missing one and throws with its id. Otherwise it returns the
 * binding with both fields set.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;
import com.galbeto.trust.view.ThemeImageView;

public final class ViewVerifyVideoBottomBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final FrameLayout rootView;

    /**
     * ImageView found by id ivRecord; looked up first in bind.
     */
    public final ImageView ivRecord;

    /**
     * ThemeImageView found by id ivRecordBg; looked up second, so it is only reported missing when
     * ivRecord exists.
     */
    public final ThemeImageView ivRecordBg;

    private ViewVerifyVideoBottomBinding(
        @NonNull FrameLayout rootView,
        @NonNull ImageView ivRecord,
        @NonNull ThemeImageView ivRecordBg
    ) {
        this.rootView = rootView;

        this.ivRecord = ivRecord;
        this.ivRecordBg = ivRecordBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVerifyVideoBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false produce a detached view without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVerifyVideoBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching follows below on request, and then the
        // parent must be non-null.
        final View root = inflater.inflate(R.layout.view_verify_video_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVerifyVideoBottomBinding bind(@NonNull View rootView) {
        // On an early break, id holds the first view id that was not found.
        int id;
        // id is set before each lookup so a break leaves it naming the failed view. Example:
        // ivRecord found, ivRecordBg missing → break with id = R.id.ivRecordBg. If both are
        // missing, only ivRecord is reported.
        missingId: {
            id = R.id.ivRecord;
            final ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.ivRecordBg;
            final ThemeImageView ivRecordBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordBg == null) {
                break missingId;
            }

            // Reached only when both views were found; a root that is not a FrameLayout throws
            // ClassCastException in the cast.
            return new ViewVerifyVideoBottomBinding((FrameLayout) rootView,
                ivRecord, ivRecordBg);
        }
        // Converts the int id to its resource name for the message; an id with no resource entry
        // makes getResourceName throw Resources.NotFoundException.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
