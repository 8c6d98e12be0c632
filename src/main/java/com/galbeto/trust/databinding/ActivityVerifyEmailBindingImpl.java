/*
 * Turns an inflated activity_verify_email view tree into its binding. The static table gives each
 * id a slot, mapBindings collects the views into a ten-slot array, and the private constructor
 * casts those slots into the inherited fields. There are no variables or observed fields, so
 * rebinding only moves the dirty flag between 1 and 0 under this object's lock.
 */
package com.galbeto.trust.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.galbeto.trust.view.EmailAutoCompleteTextView;
import com.galbeto.trust.view.VerificationCodeView;

public class ActivityVerifyEmailBindingImpl extends ActivityVerifyEmailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 belongs to the root ConstraintLayout. For example, etEmail gets slot 3 and is
        // cast from bindings[3] to EmailAutoCompleteTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clStepOne, 1);
        sViewsWithIds.put(R.id.lnlEmail, 2);
        sViewsWithIds.put(R.id.etEmail, 3);
        sViewsWithIds.put(R.id.tvVerifyTip, 4);
        sViewsWithIds.put(R.id.tvVerify, 5);
        sViewsWithIds.put(R.id.lnlStepTwo, 6);
        sViewsWithIds.put(R.id.tvEmail, 7);
        sViewsWithIds.put(R.id.verifyCode, 8);
        sViewsWithIds.put(R.id.tvResend, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVerifyEmailBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 10 is the root plus nine ids, and every slot in the table must be below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private ActivityVerifyEmailBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // clStepOne comes first because the parameter order requires it, though its slot is 1.
        // etEmail, slot 3, comes second.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (EmailAutoCompleteTextView) bindings[3]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[6]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[4]
                , (VerificationCodeView) bindings[8]
        );
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here.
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
        // Stores nothing and reports the id as accepted, since executeBindings reads no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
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
