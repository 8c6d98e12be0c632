/*
 * Binds each blocked member's avatar and name into a row, and passes the row's position to the
 * caller's callback when the remove view is clicked.
 */
package com.galbeto.trust.ui.setting.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.BlockMemberBean
import com.galbeto.trust.util.LoadPhotoUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.dalrotia.base.ext.click

class BlockMemberAdapter(data: MutableList<BlockMemberBean>,private val onUnblockClick:(position:Int)->Unit) : BaseQuickAdapter<BlockMemberBean,BaseViewHolder>(R.layout.item_block_member, data) {
    override fun convert(holder: BaseViewHolder, item: BlockMemberBean) {
        LoadPhotoUtils.loadImage(holder.getView<SimpleDraweeView>(R.id.sdvPhoto), item.avatarUrl)
        holder.setText(R.id.tvName, item.userName)
        holder.getView<View>(R.id.tvRemove).click {
            // The position is looked up from the item when the click happens rather than captured
            // during binding, so it stays current after earlier rows are removed.
            onUnblockClick.invoke(getItemPosition(item))
        }
    }
}
