/*
 * Builds the concrete fragment_me binding. A static table gives eighteen child view ids their
 * slots, mapBindings walks the inflated tree once to fill a nineteen-slot array, and the private
 * constructor passes those slots to FragmentMeBinding's fields. With no variables or observed
 * fields, rebinding only sets and clears one dirty bit: invalidateAll marks it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it, each under the instance
 * lock.
 */
package com.galbeto.trust.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is kept for the root, which is
        // found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 18 follow the field order with mProgressCombineView left out, since that view
        // is the root and takes slot 0.
        sViewsWithIds.put(R.id.groupGold, 1);
        sViewsWithIds.put(R.id.ivSetting, 2);
        sViewsWithIds.put(R.id.ivVipBg, 3);
        sViewsWithIds.put(R.id.lnlLikeMe, 4);
        sViewsWithIds.put(R.id.lnlMoment, 5);
        sViewsWithIds.put(R.id.lnlMyLikes, 6);
        sViewsWithIds.put(R.id.lnlVisitor, 7);
        sViewsWithIds.put(R.id.sdvPhoto, 8);
        sViewsWithIds.put(R.id.tvEditProfile, 9);
        sViewsWithIds.put(R.id.tvEmailVerify, 10);
        sViewsWithIds.put(R.id.tvNewLikeCount, 11);
        sViewsWithIds.put(R.id.tvNewVisitorCount, 12);
        sViewsWithIds.put(R.id.tvPhoneVerify, 13);
        sViewsWithIds.put(R.id.tvUpgrade, 14);
        sViewsWithIds.put(R.id.tvUpgradeContent, 15);
        sViewsWithIds.put(R.id.tvUpgradeTitle, 16);
        sViewsWithIds.put(R.id.tvUsername, 17);
        sViewsWithIds.put(R.id.tvVideoVerify, 18);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slot 0 for the root plus the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields and puts slot 0 where mProgressCombineView sits in the parameter
        // list; each cast throws ClassCastException if the layout's view class differs.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.galbeto.trust.view.ProgressLoadingView) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.galbeto.trust.view.CustomTextView) bindings[9]
            , (com.galbeto.trust.view.CustomTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.galbeto.trust.view.CustomTextView) bindings[13]
            , (com.galbeto.trust.view.CustomTextView) bindings[14]
            , (com.galbeto.trust.view.CustomTextView) bindings[15]
            , (com.galbeto.trust.view.CustomTextView) bindings[16]
            , (com.galbeto.trust.view.CustomTextView) bindings[17]
            , (com.galbeto.trust.view.CustomTextView) bindings[18]
            );
        // Clears the tag that marked the root for mapBindings, so the view no longer carries the
        // layout marker.
        this.mProgressCombineView.setTag(null);
        // Stores this binding on the root view so the binding can later be fetched from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this reports true until the first
            // executeBindings pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set while nothing is stored.
        boolean variableSet = true;
        // Reports true for any id, so a caller setting an unknown variable sees no failure.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view value depends on variables and
            // nothing is written to the views.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
