/*
 * Binds the view_video_progress layout, a FrameLayout root holding an sbProgress SeekBar. inflate
 * builds the tree and hands the root to bind, which finds the SeekBar, throws if it is absent and
 * returns the binding.
 */
package com.galbeto.trust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeto.trust.R;

public final class ViewVideoProgressBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final FrameLayout rootView;

    /**
     * SeekBar found under the root by id sbProgress; never null once bind returns.
     */
    public final SeekBar sbProgress;

    private ViewVideoProgressBinding(
        @NonNull FrameLayout rootView,
        @NonNull SeekBar sbProgress
    ) {
        this.rootView = rootView;

        this.sbProgress = sbProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view is created detached, without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout params; attaching happens below on request and then
        // needs a non-null parent.
        final View root = inflater.inflate(R.layout.view_video_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoProgressBinding bind(@NonNull View rootView) {
        // The single required lookup; a layout without sbProgress throws NullPointerException
        // naming the id.
        final SeekBar sbProgress = ViewBindings.findChildViewById(rootView, R.id.sbProgress);
        if (sbProgress == null) {
            final String name = rootView.getResources().getResourceName(R.id.sbProgress);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
        return new ViewVideoProgressBinding(
            (FrameLayout) rootView,

            sbProgress
        );
    }

}
