/*
 * Binds each moment in a feed: avatar, name, time, optional text, location, like and comment
 * counts, and a nested photo grid. Taps on the avatar, like count and more icon are passed back as
 * a user id or the item's current adapter position, leaving data changes to the caller. The photo
 * grid gets its spacing once per view holder, while its layout manager and adapter are rebuilt on
 * every bind.
 */
package com.galbeto.trust.ui.moments.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.MomentBean
import com.galbeto.trust.bean.MomentLocationBean
import com.galbeto.trust.dialog.LookUserPhotoDialog
import com.galbeto.trust.extend.addGridItemDecoration
import com.galbeto.trust.extend.dp2Px
import com.galbeto.trust.extend.gone
import com.galbeto.trust.extend.visible
import com.galbeto.trust.util.LoadPhotoUtils
import com.galbeto.trust.util.TimeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.dalrotia.base.ext.click

class MomentAdapter(data: MutableList<MomentBean>,
                    private val onMoreBtnClick: (Int) -> Unit,
                    private val onLikeBtnClick: (Int) -> Unit,
                    private val onAvatarClick: ((String) -> Unit)? = null
                    ): BaseQuickAdapter<MomentBean, BaseViewHolder>(R.layout.item_moment, data) {
    /**
     * Adds the 5dp grid spacing only when the holder is created, so rebinding a recycled row does
     * not stack another decoration.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        val holder = super.createBaseViewHolder(view)
        holder.getView<RecyclerView>(R.id.rvPhotoList).addGridItemDecoration(
            5.dp2Px(),
            5.dp2Px(),
            drawBottomEdgeDivider = true
        )
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: MomentBean) {
        val view = holder.getView<SimpleDraweeView>(R.id.sdvPhoto)
        LoadPhotoUtils.loadImage(view, item.avatarUrl)
        view.click { onAvatarClick?.invoke(item.userId) }
        holder.setText(R.id.tvName, item.userName)
        // momentDate is multiplied by 1000, so it is treated as seconds and turned into
        // milliseconds before formatting.
        holder.setText(R.id.tvTime, TimeUtils.dateToStringEnglish(item.momentDate * 1000, "hh:mm aa"))
        if (item.momentDescr.isNotEmpty()) {
            holder.setText(R.id.tvContent, item.momentDescr)
            holder.setVisible(R.id.tvContent, true)
        } else {
            holder.setGone(R.id.tvContent, true)
        }
        holder.setText(R.id.tvLocation, getLocation(item.location))
        val likeTv = holder.getView<TextView>(R.id.tvLike)
        // A zero count shows an empty label rather than "0"; the comment count below follows the
        // same rule.
        if (item.likedNum > 0) {
            likeTv.text = "${item.likedNum}"
        } else {
            likeTv.text = ""
        }
        // The label is selected only when isLiked equals exactly 1.
        likeTv.isSelected = item.isLiked == 1
        val commentTv = holder.getView<TextView>(R.id.tvComment)
        if (item.commentNum > 0) {
            commentTv.text = "${item.commentNum}"
        } else {
            commentTv.text = ""
        }
        likeTv.click { onLikeBtnClick(getItemPosition(item)) }
        holder.getView<View>(R.id.ivMore).click { onMoreBtnClick(getItemPosition(item)) }
        val recyclerView = holder.getView<RecyclerView>(R.id.rvPhotoList)
        if (item.attachments.size > 0) {
            // One attachment gets a single column, and two or more get two columns.
            val col = if (item.attachments.size > 1) 2 else 1
            recyclerView.layoutManager = GridLayoutManager(context, col)
            val adapter = MomentPhotoAdapter(item.attachments)
            adapter.setOnItemClickListener { baseQuickAdapter, view, p ->
                val dialog = LookUserPhotoDialog(context, item.attachments) {
                    onMoreBtnClick(getItemPosition(item))
                }
                dialog.setCurrentPosition(p)
                dialog.show()
            }
            recyclerView.adapter = adapter
            recyclerView.visible()
        } else {
            recyclerView.gone()
        }
    }

    /**
     * Returns the most specific non-empty place name, city before state, and falls back to
     * couName, which may itself be null or empty.
     */
    private fun getLocation(momentLocationBean: MomentLocationBean): String? {
        return if (!TextUtils.isEmpty(momentLocationBean.citName)) {
            momentLocationBean.citName
        } else if (!TextUtils.isEmpty(momentLocationBean.sttName)) {
            momentLocationBean.sttName
        } else {
            momentLocationBean.couName
        }
    }
}
