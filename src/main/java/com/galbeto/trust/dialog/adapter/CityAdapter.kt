/*
 * Binds each CityBean into the fixed item_choose_location row, showing its name and marking the
 * row selected.
 */
package com.galbeto.trust.dialog.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.CityBean

class CityAdapter(data: MutableList<CityBean>) :
    BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_choose_location, data) {

    override fun convert(holder: BaseViewHolder, item: CityBean) {
        holder.getView<TextView>(R.id.tvContent).text = item.name
        // Setting clRoot rather than tvContent lets the whole row react to isSelect.
        holder.getView<View>(R.id.clRoot).isSelected = item.isSelect
    }
}
