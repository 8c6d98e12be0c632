/*
 * Binds each DataItemBean row by showing its id as text and mirroring its isSelected flag onto the
 * root view's selected state.
 */
package com.galbeto.trust.ui.sign.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.DataItemBean

class SignAgeAdapter constructor(layoutResId: Int, data: MutableList<DataItemBean>) : BaseQuickAdapter<DataItemBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DataItemBean) {
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        tvContent.text = "${item.id}"
        val clRoot = holder.getView<View>(R.id.clRoot)
        // The selected look comes only from this flag, so a changed isSelected appears only after
        // the adapter rebinds that row.
        clRoot.isSelected = item.isSelected
    }
}
