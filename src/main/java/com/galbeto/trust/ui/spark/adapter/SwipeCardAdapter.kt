/*
 * Binds a list of MatchBean entries to swipe-card views inflated from item_spark, reusing recycled
 * views through a ViewHolder kept in each view's tag. Each bind loads the avatar with 12dp rounded
 * corners, writes name with age and a comma-joined location, and shows the gold icon only for
 * membership "m". The more and message icons forward to the two callbacks given to the
 * constructor, which receive no position or item. The like and dislike icons are set fully
 * transparent on each bind.
 */
package com.galbeto.trust.ui.spark.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.galbeto.trust.R
import com.galbeto.trust.bean.MatchBean
import com.galbeto.trust.bean.MatchLocationBean
import com.galbeto.trust.extend.dp2Px
import com.galbeto.trust.util.LoadPhotoUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.dalrotia.base.ext.click

class SwipeCardAdapter(
    private val context: Context,
    private val dataList: List<MatchBean>,
    private val onMoreBtnClick:() -> Unit,
    private val onMessageBtnClick:() -> Unit
) : BaseAdapter() {

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): MatchBean {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        // By the hashCode contract, two equal beans yield the same id.
        return dataList[position].hashCode().toLong()
    }

    @SuppressLint("UseRequireInsteadOfGet", "SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val holder: ViewHolder
        if (view == null) {
            // attachToRoot is false because the AdapterView adds the returned view itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_spark, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            // A recycled view already carries the ViewHolder that the first branch stored in its
            // tag.
            holder = view.tag as ViewHolder
        }

        // 显示卡片数据
        val cardData = getItem(position)
        val params = RoundingParams()
        // All four corners get the same 12dp radius, converted to pixels.
        params.setCornersRadii(12.dp2Px().toFloat(), 12.dp2Px().toFloat(), 12.dp2Px().toFloat(), 12.dp2Px().toFloat())
        LoadPhotoUtils.loadImage(holder.sdvPhoto,cardData.avatarUrl, params, 1)
        // An empty name clears the text, so a recycled view drops its earlier text; a name with
        // age 25 shows "<name>, 25".
        if (!TextUtils.isEmpty(cardData.userName)){
            holder.tvName.text = cardData.userName + ", " + cardData.age.toString()
        } else {
            holder.tvName.text = ""
        }

        val locationStr = getLocationStr(cardData.location)
        // Set even when empty, so a recycled view drops the previous match's location.
        holder.tvLocation.text = locationStr

        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        if (cardData.membership == "m") holder.ivGold.visibility = View.VISIBLE
        else holder.ivGold.visibility = View.GONE

        // Listeners are set on every bind, so a recycled view still calls these callbacks, which
        // cannot tell which card was tapped.
        holder.ivMore.click { onMoreBtnClick() }

        holder.ivMessage.click { onMessageBtnClick() }

        holder.ivLike.imageAlpha = 0
        holder.ivDislike.imageAlpha = 0

        // Non-null here, since both branches above leave view set.
        return view!!
    }

    class ViewHolder(rootView: View){
        /**
         * Each lookup is forced with !!, so a layout missing any of these ids throws when the
         * holder is built.
         */
        val sdvPhoto: SimpleDraweeView = rootView.findViewById(R.id.sdvPhoto)!!
        val tvName: TextView = rootView.findViewById(R.id.tvName)!!
        val ivMore: ImageView = rootView.findViewById(R.id.ivMore)!!
        val tvLocation: TextView = rootView.findViewById(R.id.tvLocation)!!
        val ivGold: ImageView = rootView.findViewById(R.id.ivGold)!!
        val ivMessage: ImageView = rootView.findViewById(R.id.ivMessage)!!
        val ivLike: ImageView = rootView.findViewById(R.id.ivLike)!!
        val ivDislike: ImageView = rootView.findViewById(R.id.ivDislike)!!
    }

    /**
     * Joins city, state and country with ", ", skipping empty parts, so city "Lyon", empty state
     * and country "France" give "Lyon, France". A null location throws at the !! below.
     */
    private fun getLocationStr(locationBean: MatchLocationBean?): String{
        val buffer = StringBuffer()
        with(locationBean){
            if (!TextUtils.isEmpty(locationBean!!.cityName)){
                buffer.append(locationBean.cityName)
            }
            if (!TextUtils.isEmpty(locationBean.stateName)){
                // The separator is added only when an earlier part was written, so no leading
                // comma appears.
                if (TextUtils.isEmpty(buffer.toString())) buffer.append(locationBean.stateName)
                else buffer.append(", ").append(locationBean.stateName)
            }
            if (!TextUtils.isEmpty(locationBean.countryName)){
                if (TextUtils.isEmpty(buffer.toString())) buffer.append(locationBean.countryName)
                else buffer.append(", ").append(locationBean.countryName)
            }
        }
        return buffer.toString()
    }

}
