package com.galbeto.trust

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowSurfaceView
import java.io.File

/**
 * The host's camera (not a test): Robolectric's camera as the device's front camera, with the
 * permissions the user grants. Robolectric's MediaRecorder writes no frames, so [Recorder] stands
 * in for them: a stopped recording holds a short clip (src/test/resources/camera/clip.mp4).
 */
object HostCamera {

    /** A front camera with a 480p camcorder profile; camera, microphone and storage granted. */
    fun install() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
            10, CamcorderProfile.QUALITY_480P, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
            2_000_000, 30, 640, 480, MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** As the system does once a window shows them, the surfaces of the activity's SurfaceViews are created. */
    fun createSurfaces(activity: Activity) {
        fun walk(view: View) {
            if (view is SurfaceView) {
                val holder = (shadowOf(view) as ShadowSurfaceView).fakeSurfaceHolder
                holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
    }

    /** MediaRecorder whose stopped recording holds the clip the camera stand-in "filmed". */
    @Implements(MediaRecorder::class)
    class Recorder : ShadowMediaRecorder() {
        @Implementation
        override fun stop() {
            super.stop()
            val clip = HostCamera::class.java.getResourceAsStream("/camera/clip.mp4")!!
            File(outputPath).outputStream().use { clip.copyTo(it) }
        }
    }
}
