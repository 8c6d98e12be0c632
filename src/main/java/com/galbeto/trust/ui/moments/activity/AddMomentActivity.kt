/*
 * Lets the user write text, pick photos from the camera or the gallery, and post both as a
 * multipart moment upload. photoList is the single state shared by the adapter, the picker
 * callback and the upload. It always holds one LocalPhotoBean marked isAddPhoto, which serves as
 * the add tile. Picked photos are inserted in front of that tile, the adapter is refreshed from
 * the list after each change, and uploadMoment skips the tile when it builds the request parts.
 */
package com.galbeto.trust.ui.moments.activity

import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.LocalPhotoBean
import com.galbeto.trust.databinding.ActivityAddMomentBinding
import com.galbeto.trust.dialog.ChoosePhotoDialog
import com.galbeto.trust.event.UploadMomentEvent
import com.galbeto.trust.extend.addGridItemDecoration
import com.galbeto.trust.extend.dp2Px
import com.galbeto.trust.extend.string
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.ui.moments.adapter.AddMomentAdapter
import com.galbeto.trust.util.EventUtils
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
import okhttp3.RequestBody.Companion.toRequestBody

class AddMomentActivity : BaseActivity<ActivityAddMomentBinding>() {

    /**
     * Backs the photo grid; it is seeded with the add tile in initPhotoList before any photo can
     * be picked.
     */
    private val photoList = ArrayList<LocalMedia>()
    private lateinit var addMomentAdapter: AddMomentAdapter


    override fun initUI() {

        toolbar.apply {
            center(string(R.string.label_add_moment))
            left(R.drawable.icon_back).click {
                finish()
            }
            right(string(R.string.label_send),R.color.colorPrimary).click {
                uploadMoment()
            }
        }

        initPhotoList()
    }

    private fun initPhotoList(){
        val localPhotoBean = LocalPhotoBean()
        localPhotoBean.isAddPhoto = true
        photoList.add(localPhotoBean)

        // The first callback opens the photo source dialog. The second removes the item at the
        // clicked position, which matches photoList because the adapter is reloaded from it after
        // every change.
        addMomentAdapter = AddMomentAdapter({
            showChoosePhotoDialog()
        },{ position ->
            photoList.removeAt(position)
            addMomentAdapter.setList(photoList)
        })
        addMomentAdapter.setList(photoList)

        binding.rvPhotoList.apply {
            layoutManager = GridLayoutManager(mActivity,3)
            addGridItemDecoration(10.dp2Px(), 10.dp2Px(),false,false,true)
            adapter =addMomentAdapter
        }
    }

    private fun showChoosePhotoDialog(){

        // The first lambda opens the camera and the second opens the gallery in single-select mode
        // with direct return. Both compress the image and deliver it to the same listener.
        ChoosePhotoDialog(this,{
            PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(ImageFileCompressEngine())
                .forResult(onResultCallbackListener)
        },{
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDirectReturnSingle(true)
                .setCompressEngine(ImageFileCompressEngine())
                .forResult(onResultCallbackListener)
        }).show()
    }

    /**
     * Declared as a property, so it exists from construction onward, before either picker can be
     * launched.
     */
    private val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // onResult Callback
            result?.let {
                // Only the first returned item is used. Inserting it at index 0 keeps the add tile
                // last, for example [tile] becomes [A, tile] and then [B, A, tile].
                if (it.size > 0){
                    photoList.add(0,it[0])
                }

            }
            // The grid is refreshed even when the result is null, which simply redraws the
            // unchanged list.
            addMomentAdapter.setList(photoList)
        }

        override fun onCancel() {
        }
    }

    /**
     * Validation comes first: text is required, then at least one real photo. The loading dialog
     * opens only after both checks pass, so the early returns never leave it open.
     */
    private fun uploadMoment() {
        val content = binding.etContent.text.toString()
        if (TextUtils.isEmpty(content)){
            ToastUtils.textToast(string(R.string.label_say_something_tip))
            return
        }
        val localPhotoList = ArrayList<LocalMedia>()
        for (localMedia in photoList){
            // LocalPhotoBean entries, such as the add tile, are not real images and must not be
            // uploaded.
            if (localMedia is LocalPhotoBean){
                continue
            }
            localPhotoList.add(localMedia)
        }

        if (localPhotoList.size == 0) {
            ToastUtils.textToast(string(R.string.no_picture_tip))
            return
        }

        openLoadingDialog()

        val params = ArrayList<MultipartBody.Part>()
        for (localMedia in localPhotoList){

            // The compressed file is preferred, with realPath used when compression produced no
            // path.
            val imagePath = if (TextUtils.isEmpty(localMedia.compressPath)) localMedia.realPath else localMedia.compressPath
            //图片文件
            val file = File(imagePath)
            //图片文件的RequestBody
            val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            // 创建ImgFormData.Part对象
            val photoPart = MultipartBody.Part.createFormData("file", file.name, requestBody)
            // Every photo is added under the same form field name "file", so the server receives
            // them as repeated parts.
            params.add(photoPart)
        }
        val contentBody = content.toRequestBody()
        val type = "1".toRequestBody()
        // The text fields travel as a separate map of request bodies alongside the photo parts.
        val map = mutableMapOf(
            "content" to contentBody,
            "type" to type,
        )
        // On success, the activity shows a toast, posts UploadMomentEvent for listeners and
        // closes. On failure it shows the returned message and stays open. onFinish closes the
        // loading dialog opened above.
        ApiService.api.addMoment(params,map)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(onSuccess = { info->
                ToastUtils.textToast(string(R.string.upload_successfully), toastLevel = ToastUtils.TOAST_LEVEL_SUCCESS)
                EventUtils.post(UploadMomentEvent())
                finish()
            },onFailed = { info ->
                ToastUtils.textToast(info.message)

            },onFinish = {
                closeLoadingDialog()
            }))

    }
}
