/*
 * Concrete binding for activity_edit_my_profile: the constructor finds the id-bearing views once,
 * then runs a binding pass that has no expressions to evaluate. The static table sViewsWithIds
 * maps each view id to a slot in the array that mapBindings fills from the inflated tree. The
 * private constructor then casts slots 1 to 19 into the base constructor's arguments in field
 * order. mDirtyFlags is the only mutable state: invalidateAll sets it, requestRebind schedules
 * executeBindings, which clears it, and hasPendingBindings reports whether that has happened yet;
 * those three methods touch it only under the instance lock.
 */
package com.galbeto.trust.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;

public class ActivityEditMyProfileBindingImpl extends ActivityEditMyProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is kept for the root, which is
        // found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the base constructor's parameter order: slot 1 becomes
        // lnlAboutMatch, the first view argument, and slot 19 becomes tvUsername, the last.
        sViewsWithIds.put(R.id.lnlAboutMatch, 1);
        sViewsWithIds.put(R.id.lnlAboutMe, 2);
        sViewsWithIds.put(R.id.lnlAge, 3);
        sViewsWithIds.put(R.id.lnlGender, 4);
        sViewsWithIds.put(R.id.lnlHeight, 5);
        sViewsWithIds.put(R.id.lnlLocation, 6);
        sViewsWithIds.put(R.id.lnlOccupation, 7);
        sViewsWithIds.put(R.id.lnlRelationStatus, 8);
        sViewsWithIds.put(R.id.lnlUsername, 9);
        // Slot 10 is cast to RecyclerView below, so the view with this id in the layout must be
        // one.
        sViewsWithIds.put(R.id.rvPhotoList, 10);
        sViewsWithIds.put(R.id.tvAboutMatch, 11);
        sViewsWithIds.put(R.id.tvAboutMe, 12);
        sViewsWithIds.put(R.id.tvAge, 13);
        sViewsWithIds.put(R.id.tvGender, 14);
        sViewsWithIds.put(R.id.tvHeight, 15);
        sViewsWithIds.put(R.id.tvLocation, 16);
        sViewsWithIds.put(R.id.tvOccupation, 17);
        sViewsWithIds.put(R.id.tvRelationshipStatus, 18);
        sViewsWithIds.put(R.id.tvUsername, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityEditMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 is one root slot plus the 19 mapped ids; it must be at least the
        // highest slot plus one, here 19 + 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityEditMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields because the layout declares no variables; each cast must
        // match the view's class in the layout, or a ClassCastException is thrown during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.galbeto.trust.view.CustomTextView) bindings[11]
            , (com.galbeto.trust.view.CustomTextView) bindings[12]
            , (com.galbeto.trust.view.CustomTextView) bindings[13]
            , (com.galbeto.trust.view.CustomTextView) bindings[14]
            , (com.galbeto.trust.view.CustomTextView) bindings[15]
            , (com.galbeto.trust.view.CustomTextView) bindings[16]
            , (com.galbeto.trust.view.CustomTextView) bindings[17]
            , (com.galbeto.trust.view.CustomTextView) bindings[18]
            , (com.galbeto.trust.view.CustomTextView) bindings[19]
            );
        // Slot 0 holds the layout root, a LinearLayout, kept here only so its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the layout left on the root, so it does not stay behind as the
        // view's plain tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can look it up from the view; the
        // constructor's following invalidateAll then schedules the first pass.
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
        // requestRebind runs after the synchronized block, so scheduling the pass does not hold
        // this binding's lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the all-ones initial value and the 0x1 set by
            // invalidateAll; it becomes 0 only once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callers checking the result cannot tell an unknown variable id from an accepted one.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count passed up is 0), so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since there are no expressions to push into
            // views; after the first scheduled pass hasPendingBindings returns false until
            // invalidateAll runs again.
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
