/*
 * Binds each report option row, showing its type name as the label and a check icon chosen from
 * isCheck.
 */
package com.galbeto.trust.ui.profile.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.ReportBean
import com.galbeto.trust.extend.drawable

class ReportAdapter(data: MutableList<ReportBean>) :
    BaseQuickAdapter<ReportBean, BaseViewHolder>(R.layout.item_report, data) {

    override fun convert(holder: BaseViewHolder, item: ReportBean) {
        holder.setText(R.id.name_tv, item.typeName)
        val checkIv = holder.getView<ImageView>(R.id.check_iv)
        // Both branches set the icon, so a recycled row never keeps the previous item's checked
        // state.
        if (item.isCheck) {
            checkIv.setImageDrawable(checkIv.drawable(R.drawable.change_c))
        } else {
            checkIv.setImageDrawable(checkIv.drawable(R.drawable.change_n))
        }
    }
}
