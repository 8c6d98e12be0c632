/*
 * Binds a received text row: a timestamp decided against the row above, the peer's avatar or a
 * default by gender, and the message text. Tapping either avatar view opens the sender's profile.
 * It follows the same avatar and time rules as the received image row, with a text view in place
 * of the photo.
 */
package com.galbeto.trust.ui.message.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.db.MessageHistoryBean
import com.galbeto.trust.ui.profile.ProfileActivity
import com.galbeto.trust.util.LoadPhotoUtils
import com.galbeto.trust.util.TimeUtils
import com.galbeto.trust.util.ViewUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.dalrotia.base.ext.click
import java.util.Date

/**
 * 聊天页面的消息适配器(接收文字)
 * @param receiveAvatarUrl 接收人的头像，好友的头像
 */
class ChatReceiveTextProvider(private val receiveAvatarUrl: String) : BaseItemProvider<MessageHistoryBean>() {

    /**
     * Matches TYPE_MESSAGE_RECEIVE_TEXT, which getItemType returns for TEXT and WINK messages from
     * other users.
     */
    override val itemViewType = ChatItemAdapter.TYPE_MESSAGE_RECEIVE_TEXT
    override val layoutId = R.layout.item_chat_receive_text

    override fun convert(helper: BaseViewHolder, item: MessageHistoryBean) {
        //设置是否显示发送时间
        if (helper.adapterPosition >= 1) {
            // Show the time only if the row above is more than 180 seconds newer. Example: created
            // 5000 above and 4800 here gives 200, so the time shows; a 180-second gap exactly
            // hides it. Position 0 never shows a time.
            val previous = getAdapter()?.data?.get(helper.adapterPosition - 1)
            item.isShowTime = previous != null && (previous.created - item.created > 180)
        } else {//head
            item.isShowTime = false
        }

        val sdvReceiveAvatar = helper.getView<SimpleDraweeView>(R.id.sdvAvatar)
        val ivAvatarBg: ImageView = helper.getView(R.id.ivAvatarBg)
        // Prefers the avatar URL passed to the adapter and falls back to the sender's avatarUrl
        // only when that URL is empty.
        val receiveAvatar = if (receiveAvatarUrl.isNotEmpty()) receiveAvatarUrl else item.sender.avatarUrl
        if (TextUtils.isEmpty(receiveAvatar)) {
            //头像为空
            sdvReceiveAvatar.visibility = View.GONE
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
                sdvReceiveAvatar,
                item.sender.gender,
                receiveAvatar,
                300,
                sdvReceiveAvatar.hierarchy.roundingParams
            )
            sdvReceiveAvatar.visibility = View.VISIBLE
            ivAvatarBg.visibility = View.GONE
        }
        sdvReceiveAvatar.click {
            goToProfile(item.sender.userId)
        }
        ivAvatarBg.click {
            goToProfile(item.sender.userId)
        }

        //发送时间
        val tvSendTime: TextView = helper.getView(R.id.tvSendTime)
        //内容
        val tvContent: TextView = helper.getView(R.id.tvContent)
        // Set on every bind so a recycled row never shows stale content.
        tvContent.text = item.message
        if (item.isShowTime) {
            tvSendTime.text = TimeUtils.transformTimeInside(Date(item.created * 1000))
            tvSendTime.visibility = View.VISIBLE
        } else {
            tvSendTime.visibility = View.GONE
        }

    }

    /**
     * 去用户详情
     */
    private fun goToProfile(userId: String) {
        // Passes the sender's id under EXTRA_USER_PROFILE_ID so the profile screen knows whom to
        // load.
        val intent = Intent(context, ProfileActivity::class.java)
        intent.putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, userId)
        context.startActivity(intent)
    }
}
