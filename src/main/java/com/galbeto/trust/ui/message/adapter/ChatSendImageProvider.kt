/*
 * Binds an image row sent by the current user. It shows the user's own avatar, then the photo from
 * a local file while the message is local or from its URL otherwise. It also shows a progress bar
 * driven by showLoading and a timestamp decided against the row above. A second convert overload
 * handles the loading payload, so the progress bar can be refreshed without rebinding the whole
 * row.
 */
package com.galbeto.trust.ui.message.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.db.MessageHistoryBean
import com.galbeto.trust.dialog.ViewMessagePhotoDialog
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.util.LoadPhotoUtils
import com.galbeto.trust.util.TimeUtils
import com.galbeto.trust.util.ViewUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.dalrotia.base.ext.click
import java.util.Date

/**
 * 聊天页面的消息适配器(发送图片)
 */
class ChatSendImageProvider : BaseItemProvider<MessageHistoryBean>() {

    override val itemViewType = ChatItemAdapter.TYPE_MESSAGE_SEND_IMAGE
    override val layoutId = R.layout.item_chat_send_image

    override fun convert(helper: BaseViewHolder, item: MessageHistoryBean) {
        //设置是否显示发送时间
        if (helper.adapterPosition >= 1) {
            val previous = getAdapter()?.data?.get(helper.adapterPosition - 1)
            // The time shows only when the row above was created more than 180 seconds later.
            // Example: 2000 above and 1700 here gives 300, so it shows. The first row never shows
            // a time.
            item.isShowTime = previous != null && (previous.created - item.created > 180)
        } else {//head
            item.isShowTime = false
        }
        // Own rows use the logged-in user's avatar, not the item's sender avatar, but the default
        // picture still follows item.sender.gender. A null user or an empty avatar falls back to
        // that default.
        val userAvatar = UserManager.instance.user?.avatar
        val sdvSenderAvatar = helper.getView<SimpleDraweeView>(R.id.sdvAvatar)
        val ivAvatarBg: ImageView = helper.getView(R.id.ivAvatarBg)
        if (userAvatar.isNullOrEmpty()) {
            sdvSenderAvatar.visibility = View.GONE
            ivAvatarBg.setImageDrawable(
                ViewUtils.getDrawable(
                    LoadPhotoUtils.getDefaultAvatar(
                        item.sender.gender
                    )
                )
            )
            ivAvatarBg.visibility = View.VISIBLE
        } else {
            LoadPhotoUtils.setUserAvatarWithTag(
                sdvSenderAvatar, item.sender.gender,
                userAvatar, 300, sdvSenderAvatar.hierarchy.roundingParams
            )
            sdvSenderAvatar.visibility = View.VISIBLE
            ivAvatarBg.visibility = View.GONE
        }

        val sdvPhoto: SimpleDraweeView = helper.getView(R.id.sdvPhoto)
        val localUrl: String?
        //判断是否是本地发送的数据还是加载接口
        if (item.isLocalData) {
            localUrl = "file://${item.localUrl}"
            sdvPhoto.setImageURI(localUrl)
        } else {
            localUrl = item.url
            LoadPhotoUtils.loadImage(sdvPhoto, item.url)
        }
        sdvPhoto.click {
            //查看大图
            ViewMessagePhotoDialog(context, localUrl).show()
        }
        //加载中
        val pbResend = helper.getView<ProgressBar>(R.id.pbResend)
        // Set on every full bind so a recycled row does not keep a spinner from another message.
        if (item.showLoading) {
            pbResend.visibility = View.VISIBLE
        } else {
            pbResend.visibility = View.GONE
        }
        //发送时间
        val tvSendTime: TextView = helper.getView(R.id.tvSendTime)
        if (item.isShowTime) {
            tvSendTime.text = TimeUtils.transformTimeInside(Date(item.created * 1000))
            tvSendTime.visibility = View.VISIBLE
        } else {
            tvSendTime.visibility = View.GONE
        }
    }

    /**
     * Partial bind. It reads only the first payload, and when that equals TYPE_REFRESH_LOADING it
     * sets the progress bar from showLoading. Avatar, photo and time are left untouched. Any other
     * string changes nothing.
     */
    override fun convert(helper: BaseViewHolder, item: MessageHistoryBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        //加载中
        val strPayloads = payloads[0] as String
        val pbResend = helper.getView<ProgressBar>(R.id.pbResend)
        if (ChatItemAdapter.TYPE_REFRESH_LOADING == strPayloads) {
            if (item.showLoading) {
                pbResend.visibility = View.VISIBLE
            } else {
                pbResend.visibility = View.GONE
            }
        }

    }

}
