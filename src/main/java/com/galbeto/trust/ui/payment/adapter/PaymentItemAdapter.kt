/*
 * Renders each PaymentProductBean as a row of item_payment. convert shows the month count with a
 * singular or plural label, the price, a tag only when title is non-empty, and the selected state
 * on the root view. Three-month items also swap the content background between a selected shape
 * and their own normal shape.
 */
package com.galbeto.trust.ui.payment.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.PaymentProductBean
import com.galbeto.trust.extend.drawable
import com.galbeto.trust.extend.string
import com.galbeto.trust.extend.visible

class PaymentItemAdapter(data:MutableList<PaymentProductBean>): BaseQuickAdapter<PaymentProductBean,BaseViewHolder>(R.layout.item_payment,data) {
    override fun convert(holder: BaseViewHolder, item: PaymentProductBean) {
        holder.setText(R.id.tvMonthNum, item.month.toString())
        // Any month above 1 picks the plural label, so 1, 0 or a negative count all get the
        // singular one.
        if (item.month > 1) holder.setText(R.id.tvMonth, string(R.string.label_MONTHS))
        else holder.setText(R.id.tvMonth, string(R.string.label_MONTH))
        holder.setText(R.id.tvPrice, item.price)
        holder.getView<View>(R.id.tvTag).visible(!TextUtils.isEmpty(item.title))
        holder.getView<View>(R.id.clRoot).isSelected = item.isSelected
        var llView: View=holder.getView(R.id.lnlContent)
        // Only items whose month equals 3 have their content background set here.
        if (item.month==3){
            if (item.isSelected){
                llView.background=llView.drawable(R.drawable.shape_payment_item_selected)
            }else{
                llView.background=llView.drawable(R.drawable.shape_payment_item_three_month_normal)
            }
        }
    }
}
