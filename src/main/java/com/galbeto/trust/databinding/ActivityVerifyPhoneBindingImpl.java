/*
 * Builds the phone verification screen's binding from an inflated root. A static table assigns
 * eleven view ids to slots 1 to 11, mapBindings gathers the root and those views into a
 * twelve-slot array, and the private constructor casts each slot to its field type. The binding
 * holds no variables or observed fields. Its only state is a dirty flag that invalidateAll sets to
 * 1 and executeBindings clears, each under this object's lock.
 */
package com.galbeto.trust.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.trust.R;
import com.galbeto.trust.view.CustomTextView;
import com.galbeto.trust.view.VerificationCodeView;

public class ActivityVerifyPhoneBindingImpl extends ActivityVerifyPhoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The root takes slot 0 and the ids take 1 to 11; for example, tvResend is slot 11, the
        // highest.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lnlStepOne, 1);
        sViewsWithIds.put(R.id.clPhoneNumber, 2);
        sViewsWithIds.put(R.id.tvCode, 3);
        sViewsWithIds.put(R.id.etPhoneNumber, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
        sViewsWithIds.put(R.id.tvVerify, 6);
        sViewsWithIds.put(R.id.rvCodeData, 7);
        sViewsWithIds.put(R.id.lnlStepTwo, 8);
        sViewsWithIds.put(R.id.tvPhoneNumber, 9);
        sViewsWithIds.put(R.id.verifyCode, 10);
        sViewsWithIds.put(R.id.tvResend, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVerifyPhoneBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 12 slots hold the root plus eleven ids, so slot 11 is the last valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds));
    }

    private ActivityVerifyPhoneBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // clPhoneNumber is first by parameter order but is slot 2, and lnlStepOne is third but is
        // slot 1. Change neither side without updating the other.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (EditText) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[7]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[6]
                , (VerificationCodeView) bindings[10]
        );
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag that mapBindings read, leaving setRootTag to attach this
        // binding to root.
        mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so that one pass of executeBindings runs and clears the flag.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use.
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
