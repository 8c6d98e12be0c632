/*
 * Binds fragment_local, which has no variables, so binding is only dirty-flag bookkeeping.
 * mapBindings fills eight slots: the seven ids in sViewsWithIds take slots 1 to 7, and the root
 * FrameLayout takes slot 0. The base class does not expose that root, so it is kept in
 * mboundView0. The constructor tags the root and calls invalidateAll, and executeBindings later
 * clears the flag.
 */
package com.galbeto.trust.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;

public class FragmentLocalBindingImpl extends FragmentLocalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 hold the named views; the root fills slot 0, which gives the 8 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mProgressCombineView, 1);
        sViewsWithIds.put(R.id.mSmartRefreshLayout, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
        sViewsWithIds.put(R.id.flOpenGps, 4);
        sViewsWithIds.put(R.id.lnlOpenGps, 5);
        sViewsWithIds.put(R.id.btnOpenGps, 6);
        sViewsWithIds.put(R.id.flLocationFailed, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots into the base constructor's order. For example, btnOpenGps
        // comes first as bindings[6], and mSmartRefreshLayout comes last as bindings[2].
        super(bindingComponent, root, 0
            , (com.galbeto.trust.view.CustomTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.galbeto.trust.view.ProgressLoadingView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout's tag on the root before setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and setting it marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock used by invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist, so the method stores nothing and returns true for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs to be written to views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first, so the binding counts as pending until invalidateAll narrows the
     * flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
