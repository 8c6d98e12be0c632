/*
 * Binds each DataItemBean into a caller-chosen row layout, writing its label and selection flag
 * onto tvContent.
 */
package com.galbeto.trust.dialog.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.DataItemBean

class ChooseDataAdapter(layoutResId: Int, data: MutableList<DataItemBean>) :
    BaseQuickAdapter<DataItemBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DataItemBean) {
        val view = holder.getView<TextView>(R.id.tvContent)
        view.text = item.label
        // Unlike the location adapters, selection lands on the TextView itself rather than a root
        // container.
        view.isSelected = item.isSelected
    }
}
