/*
 * Binds each MatchBean to a row in a search list: a "name, age" label, a location line, a photo
 * and a gold badge. BaseQuickAdapter calls convert once per row it shows, and convert calls
 * getLocationStr to build the location text from the item's location bean.
 */
package com.galbeto.trust.ui.search.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.MatchBean
import com.galbeto.trust.bean.MatchLocationBean
import com.galbeto.trust.util.LoadPhotoUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

class SearchAdapter(layoutId: Int, data: MutableList<MatchBean>) :
    BaseQuickAdapter<MatchBean, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: MatchBean) {
        // For example, a userName of "Ana" and an age of 24 give "Ana, 24".
        holder.setText(R.id.tvName, "${item.userName}, ${item.age}")
        val location = getLocationStr(item.location)
        // Set even when empty, so a recycled row drops the previous item's location.
        holder.setText(R.id.tvLocation, location)

        val photo = holder.getView<SimpleDraweeView>(R.id.sdvPhoto)
        // All four corner radii are zero, so the photo is drawn with square corners.
        val roundingParams = RoundingParams()
        roundingParams.setCornersRadii(0f, 0f, 0f, 0f)
        LoadPhotoUtils.loadImage(
            photo, item.avatarUrl,
            roundingParams, 1
        )
        // The badge is shown only when membership is exactly "m"; any other value, null included,
        // hides it.
        holder.setVisible(R.id.ivGold, item.membership == "m")
    }

    /**
     * Joins city, state and country in that order, skipping empty parts so no stray separators
     * appear. For example, "Austin", "" and "US" give "Austin, US", and all three empty give "".
     */
    private fun getLocationStr(location: MatchLocationBean): String {
        val stringBuffer = StringBuffer()
        if (!TextUtils.isEmpty(location.cityName)) {
            stringBuffer.append(location.cityName)
        }
        if (!TextUtils.isEmpty(location.stateName)) {
            // A separator is added only when the buffer already holds text, so it does not matter
            // which earlier field supplied that text.
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append(location.stateName)
            } else {
                stringBuffer.append(", ").append(location.stateName)
            }
        }
        if (!TextUtils.isEmpty(location.countryName)) {
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append(location.countryName)
            } else {
                stringBuffer.append(", ").append(location.countryName)
            }
        }
        return stringBuffer.toString()
    }
}
