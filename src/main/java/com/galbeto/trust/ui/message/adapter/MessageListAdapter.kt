/*
 * Binds each message-list entry to a row of R.layout.item_message_list, filling in the last
 * message, an unread-count badge, a formatted time, the user name and an avatar. All values come
 * straight from the MessageListBean for that row.
 */
package com.galbeto.trust.ui.message.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.MessageListBean
import com.galbeto.trust.util.LoadPhotoUtils
import com.galbeto.trust.util.TimeUtils
import com.facebook.drawee.view.SimpleDraweeView
import java.util.Date

class MessageListAdapter(data : MutableList<MessageListBean>) : BaseQuickAdapter<MessageListBean, BaseViewHolder>(R.layout.item_message_list,data) {
    override fun convert(holder: BaseViewHolder, item: MessageListBean) {
        holder.setText(R.id.tvContent,item.lastMsg)

        val tvNewCount = holder.getView<TextView>(R.id.tvNewCount)
        // Rows are recycled, so the badge must be hidden explicitly when the count is zero or
        // less. If it were not, a reused row could keep showing another conversation's count.
        if (item.newNumber > 0){
            tvNewCount.text = "${item.newNumber}"
            tvNewCount.visibility = View.VISIBLE
        }else {
            tvNewCount.visibility = View.GONE
        }

        // Date takes milliseconds, so created is scaled by 1000. For example, 1,700,000,000
        // becomes 1,700,000,000,000 ms.
        holder.setText(R.id.tvTime, TimeUtils.transformTimeInside(Date(item.created*1000)))

        holder.setText(R.id.tvUsername,item.userName)

        val sdvPhoto = holder.getView<SimpleDraweeView>(R.id.sdvPhoto)
        LoadPhotoUtils.setUserAvatarWithTag(sdvPhoto,item.gender,item.avatarUrl,300,sdvPhoto.hierarchy.roundingParams)

    }
}
