/*
 * Shows a swipeable set of profile photos, with one inflated page per entry of photoList, each
 * loaded from its url. Tapping a page opens a photo dialog over the same list, starting at that
 * page, and the dialog's callback is passed through to onMoreBtnClick. Each page is its own key:
 * instantiateItem returns the view, isViewFromObject compares by identity, and destroyItem removes
 * it.
 */
package com.galbeto.trust.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.galbeto.trust.R
import com.galbeto.trust.bean.UploadPhotoBean
import com.galbeto.trust.dialog.LookUserPhotoDialog
import com.galbeto.trust.util.LoadPhotoUtils
import com.facebook.drawee.view.SimpleDraweeView

class ProfilePhotoPagerAdapter(
    private val context: Context,
    private val photoList: MutableList<UploadPhotoBean> = mutableListOf(),
    private val onMoreBtnClick: () -> Unit
) :
    PagerAdapter() {

    override fun getCount(): Int = photoList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_proflie_photo, null)
        val sdvPhoto = view.findViewById<SimpleDraweeView>(R.id.sdvPhoto)!!
        LoadPhotoUtils.loadImage(sdvPhoto, photoList[position].url)
        container.addView(view)
        sdvPhoto.setOnClickListener {
            val dialog = LookUserPhotoDialog(context, photoList) {
                onMoreBtnClick.invoke()
            }
            // position is captured for each page, so the dialog opens on the photo that was
            // tapped.
            dialog.setCurrentPosition(position)
            dialog.show()
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
