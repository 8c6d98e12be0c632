/*
 * Builds the concrete binding for activity_profile. Its static table maps each id-bearing view to
 * a slot, and mapBindings walks the root's view tree to fill an array of thirty slots from it. The
 * private constructor casts each slot to its field type, hands the views to the parent, and then
 * marks the binding dirty. The layout declares no variables and observes no fields. For that
 * reason the rebind that invalidateAll schedules reaches executeBindings, which only clears the
 * dirty flag and never writes to a view.
 */
package com.galbeto.trust.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    /**
     * The value is null because the layout includes no other layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The table is read only by mapBindings, to decide which array slot each view with an id goes
     * into.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is kept for the root, which is
        // found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id circleIndicator lands in bindings[1] and is then cast to
        // LinearLayout for the first field.
        sViewsWithIds.put(R.id.circleIndicator, 1);
        sViewsWithIds.put(R.id.divideHeight, 2);
        sViewsWithIds.put(R.id.divideOccupation, 3);
        sViewsWithIds.put(R.id.divideRelationshipStatus, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.ivGold, 6);
        sViewsWithIds.put(R.id.ivLike, 7);
        sViewsWithIds.put(R.id.ivMessage, 8);
        sViewsWithIds.put(R.id.ivMore, 9);
        sViewsWithIds.put(R.id.lnlAboutMatch, 10);
        sViewsWithIds.put(R.id.lnlAboutMe, 11);
        sViewsWithIds.put(R.id.lnlHeight, 12);
        sViewsWithIds.put(R.id.lnlOccupation, 13);
        sViewsWithIds.put(R.id.lnlRelationStatus, 14);
        sViewsWithIds.put(R.id.mProgressCombineView, 15);
        sViewsWithIds.put(R.id.mViewPager, 16);
        sViewsWithIds.put(R.id.rvMomentList, 17);
        sViewsWithIds.put(R.id.tvAboutMatch, 18);
        sViewsWithIds.put(R.id.tvAboutMe, 19);
        sViewsWithIds.put(R.id.tvEmailVerify, 20);
        sViewsWithIds.put(R.id.tvHeight, 21);
        sViewsWithIds.put(R.id.tvLocation, 22);
        sViewsWithIds.put(R.id.tvMomentTitle, 23);
        sViewsWithIds.put(R.id.tvOccupation, 24);
        sViewsWithIds.put(R.id.tvPhoneVerify, 25);
        sViewsWithIds.put(R.id.tvProfileTitle, 26);
        sViewsWithIds.put(R.id.tvRelationshipStatus, 27);
        sViewsWithIds.put(R.id.tvUsername, 28);
        sViewsWithIds.put(R.id.tvVideoVerify, 29);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 30: slot 0 for the root plus the 29 slots assigned in the static
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the parameter order of the parent constructor slot for slot. A
        // wrong type in the layout throws a ClassCastException at this point.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.galbeto.trust.view.ProgressLoadingView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.galbeto.trust.view.CustomTextView) bindings[18]
            , (com.galbeto.trust.view.CustomTextView) bindings[19]
            , (com.galbeto.trust.view.CustomTextView) bindings[20]
            , (com.galbeto.trust.view.CustomTextView) bindings[21]
            , (com.galbeto.trust.view.CustomTextView) bindings[22]
            , (com.galbeto.trust.view.CustomTextView) bindings[23]
            , (com.galbeto.trust.view.CustomTextView) bindings[24]
            , (com.galbeto.trust.view.CustomTextView) bindings[25]
            , (com.galbeto.trust.view.CustomTextView) bindings[26]
            , (com.galbeto.trust.view.CustomTextView) bindings[27]
            , (com.galbeto.trust.view.CustomTextView) bindings[28]
            , (com.galbeto.trust.view.CustomTextView) bindings[29]
            );
        // The root is cast to FrameLayout, so the layout's outermost element has to be that class.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // This clears the layout tag that marked this view as a binding root, since it has already
        // been used to find the layout.
        this.mboundView0.setTag(null);
        // This attaches this binding to the root view, so later bind or getBinding calls on that
        // view return this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * The first run is from the constructor, which leaves hasPendingBindings true until the
     * scheduled pass runs executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        // The flag is set before this call, so the pass it schedules sees the binding as dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The value is nonzero from construction or any invalidateAll call until
            // executeBindings resets it to zero.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero, no observable is registered, so no change can mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. There are no expressions to evaluate and no
            // view values to set.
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
