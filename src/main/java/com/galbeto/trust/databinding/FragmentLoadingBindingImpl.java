/*
 * Binds fragment_loading, which has no variables, so binding only tracks a dirty flag. mapBindings
 * fills three slots: flEmpty in 1, tvEditFilter in 2, and the root in 0, which is the
 * ProgressLoadingView. The constructor tags the root, then invalidateAll marks the binding dirty
 * and requests a rebind. executeBindings only clears the flag.
 */
package com.galbeto.trust.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;

public class FragmentLoadingBindingImpl extends FragmentLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers index the array from mapBindings; the root fills slot 0, so the count
        // passed there is 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flEmpty, 1);
        sViewsWithIds.put(R.id.tvEditFilter, 2);
    }

    public FragmentLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts put each slot into the constructor argument for its field: slot 1 goes to
        // flEmpty, slot 0 (the root) to mProgressLoading, and slot 2 to tvEditFilter.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.galbeto.trust.view.ProgressLoadingView) bindings[0]
            , (com.galbeto.trust.view.CustomTextView) bindings[2]
            );
        // Clears the layout's tag on the root, and setRootTag then records this binding on the
        // root.
        this.mProgressLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and marks a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags under the lock is the whole pass, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll reduces the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
