/*
 * Binds ConnectionBean rows for a user list: name and age, a location line from getLocationStr,
 * the avatar, and the new and gold markers. needBlur is a public var that is read on every bind.
 * When it is true and the signed-in user's membership is not "m", the avatar is blurred and
 * lnlTempInfo replaces lnlInfo. Changing needBlur affects only rows bound after the change.
 */
package com.galbeto.trust.ui.me.adapter

import android.net.Uri
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.ConnectionBean
import com.galbeto.trust.bean.MomentLocationBean
import com.galbeto.trust.extend.gone
import com.galbeto.trust.extend.visible
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.util.LoadPhotoUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * 用户列表适配器
 */
class ConnectionAdapter(
    layoutResId: Int,
    data: MutableList<ConnectionBean>,
    var needBlur: Boolean = false
): BaseQuickAdapter<ConnectionBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ConnectionBean) {
        // For example, userName "Sam" and age 30 show as "Sam, 30".
        holder.setText(R.id.tvName, "${item.userName}, ${item.age}")
        val location = getLocationStr(item.location)
        // Set even when empty, so a recycled row drops the previous user's location.
        holder.setText(R.id.tvLocation, location)
        val sdvPhoto = holder.getView<SimpleDraweeView>(R.id.sdvPhoto)
        val lnlTempInfo = holder.getView<View>(R.id.lnlTempInfo)
        val lnlInfo = holder.getView<View>(R.id.lnlInfo)
        // Membership is read from UserManager on each bind. A null user gives "", which is not
        // "m", so blurring applies.
        val user = UserManager.getInstance().user
        val userMembership = user?.membership ?: ""
        if (needBlur && userMembership != "m") {
            val avatarUrl = item.avatarUrl
            // A blurred Fresco request is built with IterativeBoxBlurPostProcessor(40).
            // setOldController lets a recycled view reuse its existing controller.
            if (!TextUtils.isEmpty(avatarUrl)) {
                val request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(avatarUrl))
                    .setPostprocessor(IterativeBoxBlurPostProcessor(40))
                    .build()
                val controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(sdvPhoto.controller)
                    .setImageRequest(request)
                    .build()
                sdvPhoto.controller = controller
            } else {
                val roundingParams = RoundingParams()
                roundingParams.setCornersRadii(0f, 0f, 0f, 0f)
                LoadPhotoUtils.loadImage(sdvPhoto, item.avatarUrl, roundingParams, 1)
            }
            lnlTempInfo.visible()
            lnlInfo.gone()
        } else {
            val roundingParams = RoundingParams()
            roundingParams.setCornersRadii(0f, 0f, 0f, 0f)
            LoadPhotoUtils.loadImage(sdvPhoto, item.avatarUrl, roundingParams, 1)
            lnlTempInfo.gone()
            lnlInfo.visible()
        }
        // Both outcomes are set on purpose, so a recycled row never keeps the previous row's
        // marker. Only isNew equal to 1 shows ivNew.
        if (item.isNew == 1) {
            holder.setVisible(R.id.ivNew, true)
        } else {
            holder.setVisible(R.id.ivNew, false)
        }
        if (item.membership == "m") {
            holder.setVisible(R.id.ivGold, true)
        } else {
            holder.setVisible(R.id.ivGold, false)
        }
    }

    /**
     * 格式化地址
     */
    private fun getLocationStr(vBean: MomentLocationBean): String {
        // Joins the non-empty city, state and country names with ", " and skips the empty ones.
        // For example, citName "", sttName "Ohio" and couName "US" give "Ohio, US". If all three
        // are empty, the result is "".
        val buffer = StringBuffer()
        if (!TextUtils.isEmpty(vBean.citName)) {
            buffer.append(vBean.citName)
        }
        if (!TextUtils.isEmpty(vBean.sttName)) {
            if (TextUtils.isEmpty(buffer.toString())) {
                buffer.append(vBean.sttName)
            } else {
                buffer.append(", ").append(vBean.sttName)
            }
        }
        if (!TextUtils.isEmpty(vBean.couName)) {
            if (TextUtils.isEmpty(buffer.toString())) {
                buffer.append(vBean.couName)
            } else {
                buffer.append(", ").append(vBean.couName)
            }
        }
        return buffer.toString()
    }
}
