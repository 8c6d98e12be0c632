/*
 * Binds the activity_verify_video layout, whose root view is itself the FrameLayout exposed as
 * flContent. With no id table, mapBindings fills a one-slot array with the root alone. There are
 * no variables, so rebinding only sets one dirty flag and clears it.
 */
package com.galbeto.trust.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVerifyVideoBindingImpl extends ActivityVerifyVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids are mapped, so the only slot filled is slot 0, the root.
        sViewsWithIds = null;
    }

    public ActivityVerifyVideoBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private ActivityVerifyVideoBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // bindings[0] is the root view, so flContent and root are the same FrameLayout.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        // Clears the root's plain tag through flContent, since no separate root field exists.
        this.flContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
