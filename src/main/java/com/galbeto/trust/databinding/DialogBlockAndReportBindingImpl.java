/*
 * Concrete binding for dialog_block_and_report with no variables and no observed fields, so the
 * only bound state is one dirty flag. sViewsWithIds tells mapBindings which slot each id lands in.
 * The constructor hands those slots to the superclass, clears the root's tag, registers with the
 * root and invalidates, which schedules an executeBindings that only clears the flag.
 */
package com.galbeto.trust.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbeto.trust.R;

public class DialogBlockAndReportBindingImpl extends DialogBlockAndReportBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slot 0 is kept for the root, so these ids fill slots 1 to 4, and the array size passed
		// to mapBindings is 5.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvBlock, 1);
		sViewsWithIds.put(R.id.tvDelete, 2);
		sViewsWithIds.put(R.id.tvReport, 3);
		sViewsWithIds.put(R.id.tvCancel, 4);
	}
	private long mDirtyFlags = -1L;

	public DialogBlockAndReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private DialogBlockAndReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order differs from parameter order: tvCancel is put in slot 4, so bindings[4] goes
		// to the third view parameter. Changing the table above requires changing these indexes
		// too.
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[0]
			, (com.galbeto.trust.view.CustomTextView) bindings[1]
			, (com.galbeto.trust.view.CustomTextView) bindings[4]
			, (com.galbeto.trust.view.CustomTextView) bindings[2]
			, (com.galbeto.trust.view.CustomTextView) bindings[3]
			);
		this.lnlAlertDialogRootView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		boolean variableSet = true;
			return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
