/*
 * Shows uploaded photos plus an add tile. Each UploadPhotoBean with isAdd true uses the add
 * layout, and every other item uses the photo layout with a delete icon. Clicks only call the
 * constructor callbacks. The adapter never changes its own list, so the caller has to add or
 * remove items.
 */
package com.galbeto.trust.ui.me.adapter

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.trust.R
import com.galbeto.trust.bean.UploadPhotoBean
import com.galbeto.trust.util.LoadPhotoUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.dalrotia.base.ext.click

/**
 * 我的照片的展示适配器(有添加按钮)
 */
class MyPhotoAdapter(
    private val onAddPhotoClick: () -> Unit,
    private val onDeletePhotoClick: (position: Int) -> Unit
) : BaseDelegateMultiAdapter<UploadPhotoBean, BaseViewHolder>() {

    companion object {
        val TYPE_ADD_PHOTO = 0
        val TYPE_PHOTO = 1
    }

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<UploadPhotoBean>() {
            // The type is chosen from each item's isAdd flag, so the add tile can sit at any
            // position.
            override fun getItemType(data: List<UploadPhotoBean>, position: Int): Int {
                return if (data[position].isAdd) {
                    //添加照片按钮
                    TYPE_ADD_PHOTO
                } else {
                    //显示照片的子项
                    TYPE_PHOTO
                }
            }
        })
        // Each type that getItemType can return needs a layout registered here.
        getMultiTypeDelegate()?.addItemType(TYPE_ADD_PHOTO, R.layout.item_contact_support_add_photo)
            ?.addItemType(TYPE_PHOTO, R.layout.item_contact_support_photo)
    }

    override fun convert(holder: BaseViewHolder, item: UploadPhotoBean) {
        if (item.isAdd) {
            holder.itemView.click {
                onAddPhotoClick.invoke()
            }
        } else {
            val sdvPhoto = holder.getView<SimpleDraweeView>(R.id.sdvPhoto)
            if (!TextUtils.isEmpty(item.localUrl)) {
                sdvPhoto.setImageURI("file://${item.localUrl}")
            } else {
                LoadPhotoUtils.loadImage(sdvPhoto, item.url)
            }
            holder.getView<View>(R.id.iconDelete).click {
                // The position is looked up when the click happens, not when the row is bound, so
                // it stays correct after earlier items are removed.
                onDeletePhotoClick.invoke(getItemPosition(item))
            }
        }
    }
}
