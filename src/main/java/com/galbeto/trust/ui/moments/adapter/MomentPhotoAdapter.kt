/*
 * Fills the nested photo grid of a moment row by loading each UploadPhotoBean's url into the row's
 * image view. It sets no click handling itself; the containing adapter attaches that.
 */
package com.galbeto.trust.ui.moments.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.UploadPhotoBean
import com.galbeto.trust.util.LoadPhotoUtils
import com.facebook.drawee.view.SimpleDraweeView

class MomentPhotoAdapter(data: MutableList<UploadPhotoBean>): BaseQuickAdapter<UploadPhotoBean, BaseViewHolder>(R.layout.item_moment_photo, data) {
    override fun convert(holder: BaseViewHolder, item: UploadPhotoBean) {
        val view = holder.getView<SimpleDraweeView>(R.id.sdvPhoto)
        LoadPhotoUtils.loadImage(view, item.url)
    }
}
