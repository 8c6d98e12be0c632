/*
 * Binds each CountryBean into the shared item_choose_location row, writing its name and selection
 * state.
 */
package com.galbeto.trust.dialog.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.CountryBean

class CountryAdapter(data: MutableList<CountryBean>) :
    BaseQuickAdapter<CountryBean, BaseViewHolder>(R.layout.item_choose_location, data) {

    override fun convert(holder: BaseViewHolder, item: CountryBean) {
        holder.getView<TextView>(R.id.tvContent).text = item.name
        // isSelect goes to the container clRoot, so selected styling can cover the whole row.
        holder.getView<View>(R.id.clRoot).isSelected = item.isSelect
    }
}
