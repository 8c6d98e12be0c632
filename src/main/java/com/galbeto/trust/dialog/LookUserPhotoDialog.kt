/*
 * Full-screen pager for browsing a list of uploaded photos, with a one-based "n / total" counter.
 * The constructor inflates the layout, attaches LookPhotoDialogAdapter to the pager and wires the
 * optional more button. Callers then use setCurrentPosition to open the dialog on a given photo.
 * The page listener and setCurrentPosition both update currentPosition and the counter, so the
 * counter stays blank until one of them runs.
 */
package com.galbeto.trust.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import com.galbeto.trust.bean.UploadPhotoBean
import com.galbeto.trust.databinding.DialogViewUserPhotoBinding
import com.galbeto.trust.dialog.adapter.LookPhotoDialogAdapter
import com.galbeto.trust.extend.visible
import com.galbeto.trust.R
import com.dalrotia.base.ext.click

/**
 * 浏览用户 其他人的照片
 */
open class LookUserPhotoDialog(
    context: Context,
    private val photoList: List<UploadPhotoBean>,
    private val onMoreClick: (() -> Unit)? = null
) : Dialog(context, R.style.fullscreen_dialog) {

    private val binding: DialogViewUserPhotoBinding
    private var currentPosition: Int = 0
    private lateinit var viewPhotoDialogAdapter: LookPhotoDialogAdapter

    init {
        binding = DialogViewUserPhotoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        initViewPager()
        initListener()
    }

    private fun initListener() {
        // The more button is shown only when a callback was given. Tapping it runs that callback
        // and then closes the dialog.
        binding.ivMore.visible(visible = onMoreClick != null)
        binding.ivMore.click {
            onMoreClick?.invoke()
            dismiss()
        }
    }

    private fun initViewPager() {
        // The adapter gets a callback that closes this dialog, so a page can dismiss the whole
        // viewer.
        viewPhotoDialogAdapter = LookPhotoDialogAdapter(context, photoList) { dismiss() }
        binding.mViewPager.pageMargin = 0
        binding.mViewPager.adapter = viewPhotoDialogAdapter
        binding.mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                // The counter is one-based: position 0 of 3 photos shows "1 / 3".
                binding.tvIndex.text = "${currentPosition + 1} / ${photoList.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
        // The counter is set here as well, because selecting the page that is already current does
        // not trigger onPageSelected.
        binding.tvIndex.text = "${currentPosition + 1} / ${photoList.size}"
        binding.mViewPager.currentItem = currentPosition
    }

    override fun show() {
        super.show()
    }

}
