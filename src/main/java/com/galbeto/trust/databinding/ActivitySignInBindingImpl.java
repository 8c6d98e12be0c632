/*
 * Builds the sign-in screen's binding from a root view. A static table gives each view id a slot,
 * mapBindings fills a ten-slot array from the view tree, and the private constructor casts the
 * slots into the inherited fields. The binding has no variables or observed fields. The dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings therefore only sets one flag and then
 * clears it.
 */
package com.galbeto.trust.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;

public class ActivitySignInBindingImpl extends ActivitySignInBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root view and the ids take slots 1 to 9; for example, etPassword
        // lands in bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivSignIn, 2);
        sViewsWithIds.put(R.id.etUsername, 3);
        sViewsWithIds.put(R.id.etPassword, 4);
        sViewsWithIds.put(R.id.ivShowPassword, 5);
        sViewsWithIds.put(R.id.tvForgotPassword, 6);
        sViewsWithIds.put(R.id.tvSignIn, 7);
        sViewsWithIds.put(R.id.checkbox, 8);
        sViewsWithIds.put(R.id.tvAgreement, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySignInBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // A size of 10 covers slots 0 to 9. Adding an id with a higher slot needs a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private ActivitySignInBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, so each cast must
        // match the slot given in the static table.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[8]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[7]
        );
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag mapBindings used to find the root, before setRootTag stores this
        // binding on the root.
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
