/*
 * Supplies the slides of a banner carousel from PaymentBannerBean items: onCreateHolder inflates
 * one item view and wraps it in Holder, which looks up its image and text views once, and
 * onBindView fills those two views for each slide.
 */
package com.galbeto.trust.ui.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galbeto.trust.R
import com.galbeto.trust.bean.PaymentBannerBean
import com.galbeto.trust.extend.drawable
import com.galbeto.trust.extend.string
import com.youth.banner.adapter.BannerAdapter

class PaymentBannerAdapter(private val context: Context, datas: MutableList<PaymentBannerBean>) : BannerAdapter<PaymentBannerBean, PaymentBannerAdapter.Holder>(datas){
    class Holder : RecyclerView.ViewHolder {
        val ivPayBanner: ImageView
        val tvContent: TextView

        constructor(itemView: View) : super(itemView) {
            // Both lookups use !!, so an item layout lacking either id fails when the holder is
            // built rather than when it is bound.
            ivPayBanner = itemView.findViewById(R.id.ivPayBanner)!!
            tvContent = itemView.findViewById(R.id.tvContent)!!
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): PaymentBannerAdapter.Holder {
        // Passing parent with attachToRoot false gives the root its layout params from the
        // container but leaves attaching to the banner.
        return Holder(LayoutInflater.from(context).inflate(R.layout.layout_item_payment_banner,parent,false))
    }

    override fun onBindView(holder: Holder, data: PaymentBannerBean, position: Int, size: Int) {
        holder.ivPayBanner.setImageDrawable(holder.ivPayBanner.drawable(data.imageRes))
        holder.tvContent.text = string(data.content)
    }

}
