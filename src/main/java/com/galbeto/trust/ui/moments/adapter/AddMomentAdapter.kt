/*
 * Feeds a photo-picker grid where LocalPhotoBean entries render as an add-photo tile and other
 * LocalMedia entries render as removable thumbnails. The view type chosen for each position
 * selects one of two layouts. Clicks are passed back through the constructor callbacks, so the
 * caller owns the list and does any adding or removing.
 */
package com.galbeto.trust.ui.moments.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.LocalPhotoBean
import com.facebook.drawee.view.SimpleDraweeView
import com.luck.picture.lib.entity.LocalMedia
import com.dalrotia.base.ext.click

class AddMomentAdapter(private val onAddPhotoClick: () -> Unit, private val onDeletePhotoClick: (Int) -> Unit) : BaseDelegateMultiAdapter<LocalMedia, BaseViewHolder>() {

    init {
        // A LocalPhotoBean entry stands for the "add photo" button
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<LocalMedia>() {
            override fun getItemType(data: List<LocalMedia>, position: Int): Int {
                return if (data[position] is LocalPhotoBean) {
                    TYPE_ADD_PHOTO
                } else {
                    TYPE_PHOTO
                }
            }
        })
        getMultiTypeDelegate()?.addItemType(TYPE_ADD_PHOTO, R.layout.item_contact_support_add_photo)
            ?.addItemType(TYPE_PHOTO, R.layout.item_contact_support_photo)
    }

    override fun getItemCount(): Int {
        // Caps the rows shown at MAX_PHOTO_COUNT: with 3 entries only the first 2 are bound, so
        // any entry past the second stays hidden.
        return if (data.size > MAX_PHOTO_COUNT) MAX_PHOTO_COUNT else super.getItemCount()
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        if (item is LocalPhotoBean) {
            holder.itemView.click {
                onAddPhotoClick()
            }
        } else {
            holder.getView<SimpleDraweeView>(R.id.sdvPhoto)
                .setImageURI("file://${if (!TextUtils.isEmpty(item.compressPath)) item.compressPath else item.realPath}")
            holder.getView<View>(R.id.iconDelete).click {
                // The position is looked up at click time, so it stays correct after earlier items
                // have been removed.
                onDeletePhotoClick(getItemPosition(item))
            }
        }
    }

    companion object {
        val TYPE_ADD_PHOTO = 0
        val TYPE_PHOTO = 1
        val MAX_PHOTO_COUNT = 2
    }
}
