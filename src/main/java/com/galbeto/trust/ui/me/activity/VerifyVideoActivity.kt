/*
 * Records a verification video with a camera view and uploads it. initUI asks for camera, audio
 * and storage permissions, and only the onGranted() and onLessTarget() callbacks go on to
 * initCamera. initCamera adds a CameraView to flContent and points its saves at the directory
 * given by FileUtil. When a recording finishes, recordSuccess passes its path to
 * uploadVerifyVideo, which sends the file as one multipart part and closes the screen on success.
 * mCameraView is lateinit and is only set in initCamera, so nothing may read it before a
 * permission callback has run.
 */
package com.galbeto.trust.ui.me.activity

import android.Manifest
import android.util.Log

import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.base.PermissionEnum
import com.galbeto.trust.base.PermissionListener
import com.galbeto.trust.databinding.ActivityVerifyVideoBinding
import com.galbeto.trust.extend.string
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.util.FileUtil
import com.galbeto.trust.util.ToastUtils
import com.galbeto.trust.view.video.CameraView
import com.galbeto.trust.view.video.listener.CameraListener
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class VerifyVideoActivity: BaseActivity<ActivityVerifyVideoBinding>() {

    /**
     * Set only inside initCamera. Reading it earlier, or after permissions were refused, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCameraView: CameraView

    override fun initUI() {
        UltimateBarX.with(this).transparent().light(false).applyStatusBar()
        // The camera is built only from these callbacks. If onDenied() fires instead, no
        // CameraView is added and flContent stays empty.
        requestRunTimePermission(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            object: PermissionListener {
                override fun onGranted() {
                    initCamera()
                }

                override fun onDenied(deniedPermission: MutableList<String>) {

                }

                override fun onGranted(grantedPermission: MutableList<String>) {

                }

                // This path also starts the camera, the same as a full grant through onGranted().
                override fun onLessTarget() {
                    initCamera()
                }
            }, PermissionEnum.VIDEO)
    }

    private fun initCamera() {
        binding.apply {
            mCameraView = CameraView(this@VerifyVideoActivity)
            flContent.addView(mCameraView)
            mCameraView.setSaveVideoPath(FileUtil.getAbsolutePath(this@VerifyVideoActivity) + File.separator)
            // Of these callbacks, only recordSuccess and quit do anything. Photo captures, the
            // File callback and cancel are ignored.
            mCameraView.setCameraListener(false, object : CameraListener {
                override fun captureSuccess(url: String) {

                }


                // Each finished recording starts its own upload. url is a local path that
                // uploadVerifyVideo wraps in a File.
                override fun recordSuccess(url: String) {
                    Log.i("CameraView","videoUrl: $url")
                    uploadVerifyVideo(url)
                }

                override fun success(file: File) {

                }

                override fun cancel() {

                }

                override fun quit() {
                    finish()
                }
            })
            // On a camera error the user sees a toast and leaves the screen through onBackPressed
            // rather than finish().
            mCameraView.setErrorListener { // 错误监听
                ToastUtils.textToast("Please turn on the camera permissions!")
                this@VerifyVideoActivity.onBackPressed()
            }
        }
    }

    /**
     * 上传验证视频
     */
    private fun uploadVerifyVideo(filePath: String) {
        // The dialog is closed in the onFinish callback, after either success or failure.
        openLoadingDialog()
        val file = File(filePath)
        // The whole video is read into one byte array before the request is built, so memory use
        // grows with the recording's length.
        val videoByte = FileUtil.File2Bytes(file)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val body: RequestBody = videoByte.toRequestBody(
            "application/otcet-stream".toMediaTypeOrNull()
        )
        // The server receives the video under the form field "file", with the recorded file's own
        // name.
        builder.addFormDataPart("file", file.name, body)
        // Only the parts of the built body are passed to uploadVideo. On success a toast is shown
        // and the activity finishes. On failure the error message is shown and the activity stays
        // open. onFinish closes the dialog in both cases.
        ApiService.getApi().uploadVideo(builder.build().parts)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(onSuccess = {
                ToastUtils.textToast(string(R.string.label_Uploading_successful), toastLevel = ToastUtils.TOAST_LEVEL_SUCCESS)
                finish()
            }, onFailed = {
                ToastUtils.textToast(it.message)
            }, onFinish = {
                closeLoadingDialog()
            }))
    }

}
