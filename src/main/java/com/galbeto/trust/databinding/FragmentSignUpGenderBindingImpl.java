/*
 * Concrete binding for fragment_sign_up_gender that locates the root LinearLayout and the three
 * labels in one tree walk. It then tracks rebinding through a single dirty-flag word guarded by
 * the instance lock. The layout has no variables or expressions. setVariable, onFieldChange and
 * executeBindings therefore only keep that flag consistent. invalidateAll marks the binding dirty
 * and executeBindings clears it.
 */
package com.galbeto.trust.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;

public class FragmentSignUpGenderBindingImpl extends FragmentSignUpGenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The static block maps each view id to its slot in the array mapBindings fills; slot 0 is
        // the root, so three ids plus the root give the array size of 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvFemale, 1);
        sViewsWithIds.put(R.id.tvMale, 2);
        sViewsWithIds.put(R.id.tvNext, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSignUpGenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 4 views indexed as in the static block; the
        // casts below rely on those indices, such as bindings[2] being tvMale.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero tracked fields are passed because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (com.galbeto.trust.view.CustomTextView) bindings[1]
            , (com.galbeto.trust.view.CustomTextView) bindings[2]
            , (com.galbeto.trust.view.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag, then setRootTag records this binding on root so a later
        // lookup for root returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set; setting it to 1 keeps it nonzero, so
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for any variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the only work is clearing the flag so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
