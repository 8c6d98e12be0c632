/*
 * Runs the sign-up step that collects one profile photo. Tapping the photo area opens a dialog
 * that offers the camera or the gallery, and both routes deliver the compressed result to
 * onResultCallbackListener. That listener stores photoPath and swaps the placeholder for a
 * preview. Next uploads the file only once photoPath is set. A successful upload stores the
 * returned attachId in the shared sign-up data and advances the step. A loading dialog is opened
 * before the request and closed in onFinish, whatever the result.
 */
package com.galbeto.trust.ui.sign.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.galbeto.trust.base.BaseFragment
import com.galbeto.trust.databinding.FragmentSignUpPhotoBinding
import com.galbeto.trust.dialog.ChoosePhotoDialog
import com.galbeto.trust.extend.gone
import com.galbeto.trust.extend.visible
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.ui.sign.viewmodel.SignUpViewModel
import com.galbeto.trust.util.GlideEngine
import com.galbeto.trust.util.ImageFileCompressEngine
import com.galbeto.trust.util.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dalrotia.base.ext.click
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SignUpPhotoFragment : BaseFragment<FragmentSignUpPhotoBinding>() {

    private val signViewModel by activityViewModels<SignUpViewModel>()

    /**
     * Set only by the selector callback. Because Next ignores taps while this is null, the !! in
     * uploadPhoto holds.
     */
    private var photoPath : String? = null

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        initListener()
    }

    private fun initListener(){
        binding.flPhoto.click {
            mActivity?.let {
                // The first lambda opens the camera and the second opens the gallery. Both hand
                // their result to the same listener, so either route updates the preview in the
                // same way.
                ChoosePhotoDialog(it, {
                    PictureSelector.create(it)
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(ImageFileCompressEngine())
                        .forResult(onResultCallbackListener)
                }){
                    // Single selection with direct return closes the gallery as soon as one image
                    // is tapped.
                    PictureSelector.create(it)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDirectReturnSingle(true)
                        .setCompressEngine(ImageFileCompressEngine())
                        .forResult(onResultCallbackListener)
                }.show()
            }

        }

        binding.tvNext.click {
            photoPath?.let {
                uploadPhoto()
            }
        }
    }

    private val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // Only the first item is used. A null or empty result, like a cancel, keeps the
            // previous preview and path.
            if(result != null && result.size > 0){
                // prefer the compressed file, fall back to the original
                val path = if (!TextUtils.isEmpty(result[0].compressPath)) {
                    result[0].compressPath
                } else {
                    result[0].realPath
                }
                binding.sdvPreview.setImageURI("file://" + path)
                photoPath = path
                binding.sdvPreview.visible()
                binding.ivTemp.gone()
            }
        }

        // Cancelling keeps any earlier selection.
        override fun onCancel() {
        }
    }

    private fun uploadPhoto(){
        // The dialog is closed in onFinish.
        openLoadingDialog()
        val file = File(photoPath!!)

        val multipartBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        // The part is declared as image/jpeg whatever the file's actual format.
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        multipartBuilder.addFormDataPart("file",file.name,requestFile)
        // A fixed "type" form field is sent with the file.
        multipartBuilder.addFormDataPart("type","1")

        // The individual parts are passed, not the assembled body, so the API call receives each
        // form field as its own part.
        ApiService.api.uploadPicture(multipartBuilder.build().parts)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(onSuccess = {
                it?.let {
                    // Only the first returned attachment is used. An empty or null list leaves the
                    // step unchanged, and the loading dialog still closes.
                    if(it.isNotEmpty()){
                        signViewModel.signUpBean.value?.attachId = it[0].attachId
                        signViewModel.signUpStep.value?.let {
                            signViewModel.signUpStep.value = it + 1
                        }
                    }
                }
            }, onFailed = {
                ToastUtils.textToast(it.message)
            }, onFinish = {
                closeLoadingDialog()
            }))
    }
}
