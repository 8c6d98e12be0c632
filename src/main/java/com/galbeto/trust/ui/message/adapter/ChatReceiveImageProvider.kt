/*
 * Binds a received image row. It decides whether to show a timestamp by comparing this item with
 * the row above, then shows the peer's avatar or a default chosen by gender. It loads the picture
 * and opens a full-size dialog when the picture is tapped. Tapping either avatar view opens the
 * sender's profile. The timestamp flag is written back onto the item, so it is recomputed on every
 * bind.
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
import com.galbeto.trust.dialog.ViewMessagePhotoDialog
import com.galbeto.trust.ui.profile.ProfileActivity
import com.galbeto.trust.util.LoadPhotoUtils
import com.galbeto.trust.util.TimeUtils
import com.galbeto.trust.util.ViewUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.dalrotia.base.ext.click
import java.util.Date

/**
 * 聊天页面的消息适配器(接收图片)
 * @param receiveAvatarUrl 接收人的头像，好友的头像
 */
class ChatReceiveImageProvider(private val receiveAvatarUrl: String) : BaseItemProvider<MessageHistoryBean>() {

    /**
     * Must equal the value getItemType returns for received images, or these rows never reach this
     * provider.
     */
    override val itemViewType = ChatItemAdapter.TYPE_MESSAGE_RECEIVE_IMAGE
    override val layoutId = R.layout.item_chat_receive_image

    override fun convert(helper: BaseViewHolder, item: MessageHistoryBean) {
        //设置是否显示发送时间
        if (helper.adapterPosition >= 1) {
            // The time shows only when the row above was created more than 180 seconds after this
            // one. created is in seconds, since it is multiplied by 1000 for Date. Example:
            // previous 1000 and this 700 gives 300, so the time shows; previous 1000 and this 900
            // gives 100, so it is hidden. The first row never shows a time.
            val previous = getAdapter()?.data?.get(helper.adapterPosition - 1)
            item.isShowTime = previous != null && (previous.created - item.created > 180)
        } else {//head
            item.isShowTime = false
        }
        val sdvReceiveAvatar = helper.getView<SimpleDraweeView>(R.id.sdvAvatar)
        val ivAvatarBg: ImageView = helper.getView(R.id.ivAvatarBg)
        // The constructor URL wins, and the sender's own avatarUrl is used only when that URL is
        // empty. When both are empty, the default avatar for the sender's gender is shown.
        val receiveAvatar = if (receiveAvatarUrl.isNotEmpty()) receiveAvatarUrl else item.sender.avatarUrl
        if (TextUtils.isEmpty(receiveAvatar)) {
            // Each branch sets both views visible or gone, because rows are recycled and would
            // otherwise keep the previous row's state.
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
                sdvReceiveAvatar, item.sender.gender,
                receiveAvatar, 300, sdvReceiveAvatar.hierarchy.roundingParams
            )
            sdvReceiveAvatar.visibility = View.VISIBLE
            ivAvatarBg.visibility = View.GONE
        }
        // Both avatar views open the same profile, so the tap works whichever of them is visible.
        sdvReceiveAvatar.click {
            goToProfile(item.sender.userId)
        }
        ivAvatarBg.click {
            goToProfile(item.sender.userId)
        }

        val sdvPhoto: SimpleDraweeView = helper.getView(R.id.sdvPhoto)
        // The same item.url feeds both the thumbnail and the enlarged dialog.
        LoadPhotoUtils.loadImage(sdvPhoto, item.url)
        sdvPhoto.click {
            //查看大图
            ViewMessagePhotoDialog(context, item.url).show()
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
     * 去用户详情
     */
    private fun goToProfile(userId: String) {
        // Opens ProfileActivity for the given user id, using the provider's context.
        val intent = Intent(context, ProfileActivity::class.java)
        intent.putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, userId)
        context.startActivity(intent)
    }
}
