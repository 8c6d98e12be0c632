/*
 * Binds each StateBean into the item_choose_location row shared with the city and country
 * adapters, showing its name.
 */
package com.galbeto.trust.dialog.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.StateBean

class StateAdapter(data: MutableList<StateBean>) :
    BaseQuickAdapter<StateBean, BaseViewHolder>(R.layout.item_choose_location, data) {

    override fun convert(holder: BaseViewHolder, item: StateBean) {
        holder.getView<TextView>(R.id.tvContent).text = item.name
        // Marking clRoot selected lets the entire row, not only the text, show the chosen state.
        holder.getView<View>(R.id.clRoot).isSelected = item.isSelect
    }
}
