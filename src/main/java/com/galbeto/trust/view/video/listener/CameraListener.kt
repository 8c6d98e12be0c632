package com.galbeto.trust.view.video.listener

import java.io.File

/**
 * Results of a [com.galbeto.trust.view.video.CameraView].
 */
interface CameraListener {
    /** A photo was taken and confirmed: url is the JPEG's path. */
    fun captureSuccess(url: String)

    /** A video was recorded and confirmed: url is the MP4's path. */
    fun recordSuccess(url: String)

    /** Follows captureSuccess / recordSuccess with the same file. */
    fun success(file: File)

    /** The user threw the photo or video away to take another one (the file is deleted). */
    fun cancel()

    /** The user left the camera (back button). */
    fun quit()
}
