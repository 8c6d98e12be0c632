/*
 * Binds a text row sent by the current user. It decides the timestamp against the row above, shows
 * the logged-in user's avatar or a gender default, and sets the message text. It is also the
 * fallback layout for message types getItemType does not recognise.
 */
package com.galbeto.trust.ui.message.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.db.MessageHistoryBean
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.util.LoadPhotoUtils
import com.galbeto.trust.util.TimeUtils
import com.galbeto.trust.util.ViewUtils
import com.facebook.drawee.view.SimpleDraweeView
import java.util.Date

/**
 * 聊天页面的消息适配器(发送文字)
 */
class ChatSendTextProvider : BaseItemProvider<MessageHistoryBean>() {

    /**
     * Also used for any message type getItemType does not recognise, whoever sent it.
     */
    override val itemViewType = ChatItemAdapter.TYPE_MESSAGE_SEND_TEXT
    override val layoutId = R.layout.item_chat_send_text

    override fun convert(helper: BaseViewHolder, item: MessageHistoryBean) {
        //设置是否显示发送时间
        if (helper.adapterPosition >= 1) {
            val previous = getAdapter()?.data?.get(helper.adapterPosition - 1)
            // Time shows only when the row above is more than 180 seconds newer. Example: 900
            // above and 600 here gives 300, so it shows. Row 0 never shows a time.
            item.isShowTime = previous != null && (previous.created - item.created > 180)
        } else {//head
            item.isShowTime = false
        }
        // The logged-in user's avatar is used instead of the item's sender avatar; when it is null
        // or empty, the default for item.sender.gender is shown.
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

        //发送时间
        val tvSendTime: TextView = helper.getView(R.id.tvSendTime)
        //内容
        val tvContent: TextView = helper.getView(R.id.tvContent)
        // Set on every bind, so recycled rows always show this item's message.
        tvContent.text = item.message
        if (item.isShowTime) {
            tvSendTime.text = TimeUtils.transformTimeInside(Date(item.created * 1000))
            tvSendTime.visibility = View.VISIBLE
        } else {
            tvSendTime.visibility = View.GONE
        }

    }

}
