/*
 * Binds each PhoneNumberBean to item_phone_number, showing its code and its en text.
 */
package com.galbeto.trust.ui.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.PhoneNumberBean

/**
 * 电话号码 列表适配器
 */
class PhoneNumberAdapter(data: MutableList<PhoneNumberBean>): BaseQuickAdapter<PhoneNumberBean, BaseViewHolder>(
    R.layout.item_phone_number, data) {
    override fun convert(holder: BaseViewHolder, item: PhoneNumberBean) {
        // A "+" is put in front, so code 44 shows as "+44".
        holder.setText(R.id.tvCode, "+${item.code}")
        holder.setText(R.id.tvEN, item.en)
    }
}
