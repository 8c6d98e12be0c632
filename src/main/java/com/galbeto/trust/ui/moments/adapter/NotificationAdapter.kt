package com.galbeto.trust.ui.moments.adapter

import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.NotificationBean
import com.galbeto.trust.extend.gone
import com.galbeto.trust.extend.visible
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.util.LoadPhotoUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * 通知 adapter
 */
class NotificationAdapter(data : MutableList<NotificationBean>) : BaseQuickAdapter<NotificationBean, BaseViewHolder>(R.layout.item_notification,data) {
    override fun convert(holder: BaseViewHolder, item: NotificationBean) {
        val sdvPhoto: SimpleDraweeView = holder.getView(R.id.sdvPhoto)
        //昵称
        holder.setText(R.id.tvName, item.userName)
        holder.setText(R.id.tvContent, item.descr)
        //模糊头像时显示
        val lnlTemp: View = holder.getView(R.id.lnlTemp)
        //正常头像时显示
        val lnlInfo: View = holder.getView(R.id.lnlInfo)
        //membership 为 "m" 的用户不模糊；其他用户的 type 3、5 通知模糊头像
        val loginUser = UserManager.getInstance().user
        if (loginUser?.membership == "m") {
            LoadPhotoUtils.loadImage(sdvPhoto, item.avatarUrl)
            lnlTemp.gone()
            lnlInfo.visible()
        } else {
            if (item.type == 5 || item.type == 3) {
                if (TextUtils.isEmpty(item.avatarUrl)) {
                    LoadPhotoUtils.loadDefaultImage(sdvPhoto, 1)
                } else {
                    val imageRequest =
                        ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.avatarUrl))
                            .setPostprocessor(IterativeBoxBlurPostProcessor(40))
                            .build()
                    val controller = Fresco.newDraweeControllerBuilder()
                            .setOldController(sdvPhoto.controller)
                            .setImageRequest(imageRequest)
                            .build()
                    sdvPhoto.controller = controller
                }
                lnlTemp.visible()
                lnlInfo.gone()
            } else {
                LoadPhotoUtils.loadImage(sdvPhoto, item.avatarUrl)
                lnlTemp.gone()
                lnlInfo.visible()
            }
        }
        //新消息红点
        holder.getView<View>(R.id.ivNew).visible(item.isNew == 1)
    }
}
