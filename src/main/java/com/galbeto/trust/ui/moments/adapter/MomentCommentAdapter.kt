/*
 * Binds each comment row with avatar, user name, text and formatted time, and shows a more icon
 * whose click reports the comment's current position to the caller.
 */
package com.galbeto.trust.ui.moments.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.MomentCommentBean
import com.galbeto.trust.extend.visible
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.util.LoadPhotoUtils
import com.galbeto.trust.util.TimeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.dalrotia.base.ext.click
import java.util.Date

class MomentCommentAdapter(data: MutableList<MomentCommentBean>, private val onMoreBtnClick: (Int) -> Unit): BaseQuickAdapter<MomentCommentBean, BaseViewHolder>(R.layout.item_moment_comment, data) {
    override fun convert(holder: BaseViewHolder, item: MomentCommentBean) {
        val view = holder.getView<SimpleDraweeView>(R.id.sdvPhoto)
        LoadPhotoUtils.loadImage(view, item.avatarUrl)
        holder.setText(R.id.tvUsername, item.userName)
        holder.setText(R.id.tvContent, item.commentDesc)
        // commentDate is scaled by 1000L, treating it as seconds, and the Long literal keeps the
        // product in Long range.
        holder.setText(R.id.tvTime, TimeUtils.transformTimeInside(Date(item.commentDate * 1000L)))
        val moreBtn = holder.getView<View>(R.id.ivMore)
        moreBtn.click { onMoreBtnClick(getItemPosition(item)) }
        // The more icon is hidden on the signed-in user's own comments; with no user loaded, the
        // right side is null, so the icon shows unless item.userId is also null.
        val isSelf = item.userId == UserManager.getInstance().user?.userId
        moreBtn.visible(!isSelf)
    }
}
