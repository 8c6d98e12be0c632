/*
 * Shows a camera preview on a SurfaceView and steps through three stages: preview, recording and
 * confirm. The surface callbacks open and free the camera, so a camera exists only while the
 * surface does, and openCamera waits until there is both a surface and a camera id. The record
 * button acts by stage: in preview it either hands the unlocked camera to a MediaRecorder or takes
 * a JPEG, and while recording it stops and keeps the file if the clip is long enough. outputFile
 * holds the pending file until retake deletes it or submit hands it to the listener, and showStage
 * swaps the button rows to match the stage.
 */
package com.galbeto.trust.view.video

import android.content.Context
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.galbeto.trust.R
import com.galbeto.trust.databinding.ViewVerifyVideoBottomBinding
import com.galbeto.trust.databinding.ViewVideoConfirmBottomBinding
import com.galbeto.trust.databinding.ViewVideoProgressBinding
import com.galbeto.trust.databinding.ViewVideoTopViewBinding
import com.galbeto.trust.view.video.listener.CameraListener
import java.io.File
import java.io.IOException

/**
 * Camera preview with a record button (android.hardware.Camera + MediaRecorder). A tap on the
 * button starts a video, a second tap (or duration_max, 10 s by default) stops it; the progress
 * bar shows the time used. The recording can then be retaken (deleted, CameraListener.cancel) or
 * submitted (CameraListener.recordSuccess and success). In photo mode (setCameraListener with
 * takePhoto true) the tap takes a picture instead (captureSuccess). The back button reports quit.
 *
 * The front camera is used where there is one. iconSrc adds a button that switches cameras,
 * flashOnSrc / flashOffSrc one that turns the back camera's light on and off. A camera that cannot
 * be opened or a recording that fails to start is reported to the error listener.
 */
class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    /**
     * Gets no detail about the failure; reportError writes the reason only to the log.
     */
    fun interface ErrorListener {
        fun onError()
    }

    /**
     * PREVIEW shows the record row and the switch button, RECORDING hides back and runs the
     * progress tick, and CONFIRM shows retake and submit in place of the record row.
     */
    private enum class Stage { PREVIEW, RECORDING, CONFIRM }

    companion object {
        private const val TAG = "CameraView"
        /**
         * In milliseconds, like every duration here, because it is both the progress bar's max and
         * MediaRecorder's limit.
         */
        private const val DEFAULT_DURATION_MAX = 10_000
        /** Shorter recordings cannot be finished by MediaRecorder and are dropped. */
        private const val MIN_DURATION = 1_000L
    }

    /**
     * Never below 2000 ms, because init raises smaller values to twice MIN_DURATION, so a clip
     * ended by the limit passes the minimum-length check.
     */
    private val durationMax: Int
    private val surfaceView = SurfaceView(context)
    private val topBinding: ViewVideoTopViewBinding
    private val progressBinding: ViewVideoProgressBinding
    private val bottomBinding: ViewVerifyVideoBottomBinding
    private val confirmBinding: ViewVideoConfirmBottomBinding
    /**
     * Stays null unless iconSrc is set and the device has more than one camera.
     */
    private var switchButton: ImageView? = null
    /**
     * Stays null unless both flash icons are set.
     */
    private var flashButton: ImageView? = null
    private val flashOnSrc: Int
    private val flashOffSrc: Int

    /**
     * Non-null only from a successful open until releaseCamera; openCamera checks it so it never
     * opens the camera twice.
     */
    private var camera: Camera? = null
    /**
     * It is -1 when the device has no camera, and then openCamera reports an error instead.
     */
    private var cameraId = -1
    /**
     * Set only after start() succeeds; stopRecording clears it first, so a second stop returns at
     * once.
     */
    private var recorder: MediaRecorder? = null
    /**
     * Set by the surface callbacks; openCamera needs it because the preview draws to the holder's
     * surface.
     */
    private var surfaceReady = false
    private var stage = Stage.PREVIEW
    /**
     * Reset to false each time a camera opens.
     */
    private var flashOn = false
    private var takePhoto = false
    private var savePath: String? = null
    /**
     * The pending video or photo from capture until retake or submit; it is deleted when a
     * recording is dropped.
     */
    private var outputFile: File? = null
    /**
     * An elapsedRealtime timestamp taken right after start(); both the progress bar and the
     * MIN_DURATION check measure from it.
     */
    private var recordStart = 0L

    private var cameraListener: CameraListener? = null
    private var errorListener: ErrorListener? = null

    /**
     * The recorder's info listener posts its stop through this handler, so stopRecording runs as a
     * main-thread message rather than inside the recorder callback.
     */
    private val handler = Handler(Looper.getMainLooper())
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CameraView, defStyleAttr, 0)
        // For example, duration_max 1500 becomes 2000, and leaving it unset gives 10000.
        durationMax = a.getInt(R.styleable.CameraView_duration_max, DEFAULT_DURATION_MAX).coerceAtLeast(MIN_DURATION.toInt() * 2)
        val iconSrc = a.getResourceId(R.styleable.CameraView_iconSrc, 0)
        val iconSize = a.getDimensionPixelSize(R.styleable.CameraView_iconSize, dp(36))
        val iconMargin = a.getDimensionPixelSize(R.styleable.CameraView_iconMargin, dp(15))
        flashOnSrc = a.getResourceId(R.styleable.CameraView_flashOnSrc, 0)
        flashOffSrc = a.getResourceId(R.styleable.CameraView_flashOffSrc, 0)
        val flashSize = a.getDimensionPixelSize(R.styleable.CameraView_flashSize, dp(36))
        val flashMargin = a.getDimensionPixelSize(R.styleable.CameraView_flashMargin, dp(15))
        a.recycle()

        setBackgroundColor(0xFF000000.toInt())
        // From here the surface callbacks decide when the camera is opened and freed.
        surfaceView.holder.addCallback(this)
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val inflater = LayoutInflater.from(context)
        // Progress bar at the very top, the back button under it.
        val header = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        progressBinding = ViewVideoProgressBinding.inflate(inflater, header, true)
        topBinding = ViewVideoTopViewBinding.inflate(inflater, header, true)
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        // Progress counts milliseconds since recordStart, so the bar is full exactly at the limit.
        progressBinding.sbProgress.max = durationMax
        progressBinding.sbProgress.progress = 0
        // Shows the time used; not a control.
        progressBinding.sbProgress.setOnTouchListener { _, _ -> true }

        // Both rows sit at the bottom over each other; showStage keeps only one of them visible.
        bottomBinding = ViewVerifyVideoBottomBinding.inflate(inflater, this, false)
        addView(bottomBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        confirmBinding = ViewVideoConfirmBottomBinding.inflate(inflater, this, false)
        addView(confirmBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        confirmBinding.root.visibility = View.GONE

        if (iconSrc != 0 && Camera.getNumberOfCameras() > 1) {
            switchButton = ImageView(context).apply {
                setImageResource(iconSrc)
                // Switching is ignored outside preview, because it releases the camera that a
                // recording or a photo in progress is using.
                setOnClickListener { if (stage == Stage.PREVIEW) switchCamera() }
            }
            addView(switchButton, LayoutParams(iconSize, iconSize, Gravity.BOTTOM or Gravity.END).apply {
                setMargins(iconMargin, iconMargin, iconMargin, iconMargin)
            })
        }
        if (flashOnSrc != 0 && flashOffSrc != 0) {
            flashButton = ImageView(context).apply {
                setImageResource(flashOffSrc)
                // Its visibility is set by updateFlashButton once a camera is open.
                setOnClickListener { toggleFlash() }
            }
            addView(flashButton, LayoutParams(flashSize, flashSize, Gravity.TOP or Gravity.END).apply {
                setMargins(flashMargin, flashMargin, flashMargin, flashMargin)
            })
        }

        topBinding.ivBack.setOnClickListener {
            // release drops any recording in progress and frees the camera before the listener
            // hears quit.
            release()
            cameraListener?.quit()
        }
        bottomBinding.ivRecord.setOnClickListener { onRecordClick() }
        confirmBinding.ivRetake.setOnClickListener { retake() }
        confirmBinding.ivSubmit.setOnClickListener { submit() }
        // Chosen once here; only switchCamera changes it afterwards.
        cameraId = preferredCamera()
        showStage(Stage.PREVIEW)
    }

    /** Moves the progress bar while recording. */
    private val progressTick = object : Runnable {
        override fun run() {
            if (stage != Stage.RECORDING) return
            progressBinding.sbProgress.progress = (SystemClock.elapsedRealtime() - recordStart).toInt()
            // Reposts itself every 100 ms and stops once stage leaves RECORDING; for example, 3.25
            // s after start the bar reads 3250 of 10000.
            handler.postDelayed(this, 100)
        }
    }

    /** Directory (ending with a separator) the videos and photos are written to. */
    fun setSaveVideoPath(path: String) {
        savePath = path
    }

    /** takePhoto: the button takes a picture instead of recording a video. */
    fun setCameraListener(takePhoto: Boolean, listener: CameraListener) {
        // Read on each tap of the record button, so a change takes effect at the next tap.
        this.takePhoto = takePhoto
        cameraListener = listener
    }

    fun setErrorListener(listener: ErrorListener?) {
        errorListener = listener
    }

    // ---- surface

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        openCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Retries an open that failed in surfaceCreated or happened before the surface existed;
        // while a camera is open it does nothing.
        if (camera == null) openCamera()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        // A recording in progress is dropped first, because MediaRecorder holds the camera and
        // draws to this surface.
        if (stage == Stage.RECORDING) stopRecording(keep = false)
        releaseCamera()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /** Stops a recording (its file is dropped) and frees the camera. */
    fun release() {
        // Repeated calls do no more work: stopRecording returns when recorder is null, and
        // releaseCamera does nothing when camera is null.
        if (stage == Stage.RECORDING) stopRecording(keep = false)
        releaseCamera()
    }

    // ---- camera

    private fun preferredCamera(): Int {
        val info = Camera.CameraInfo()
        var back = -1
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            // The first front-facing camera wins; otherwise the lowest id is used, or -1 when
            // there is none. For example, with 0 = back and 1 = front the result is 1.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i
            if (back < 0) back = i
        }
        return back
    }

    private fun openCamera() {
        if (camera != null || !surfaceReady) return
        if (cameraId < 0) {
            reportError("no camera")
            return
        }
        try {
            // A null from open becomes an exception, so the catch below handles it like any other
            // failure.
            val c = Camera.open(cameraId) ?: throw RuntimeException("camera $cameraId not opened")
            camera = c
            val params = c.parameters
            val sizes = params.supportedPreviewSizes
            // When there is no size list, the camera's default preview size stays.
            bestSize(sizes)?.let { params.setPreviewSize(it.width, it.height) }
            if (params.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) == true) {
                params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
            }
            c.parameters = params
            c.setDisplayOrientation(displayOrientation())
            c.setPreviewDisplay(surfaceView.holder)
            c.startPreview()
            // A newly opened camera starts with its light off, so the button image matches.
            flashOn = false
            updateFlashButton()
        } catch (e: Exception) {
            Log.e(TAG, "open camera", e)
            // Frees a camera that opened but failed part-way through setup, so a later
            // surfaceChanged can try again.
            releaseCamera()
            reportError("open camera")
        }
    }

    private fun releaseCamera() {
        camera?.let {
            try {
                // Errors from stopPreview are caught so that release() still runs.
                it.stopPreview()
            } catch (e: RuntimeException) {
                Log.w(TAG, "stop preview", e)
            }
            it.release()
        }
        camera = null
    }

    private fun switchCamera() {
        val count = Camera.getNumberOfCameras()
        if (count < 2) return
        releaseCamera()
        // Steps to the next id and wraps around; with 2 cameras, 1 goes to 0. The reopen also
        // resets the flash.
        cameraId = (cameraId + 1) % count
        openCamera()
    }

    private fun toggleFlash() {
        val c = camera ?: return
        try {
            val params = c.parameters
            val mode = if (flashOn) Camera.Parameters.FLASH_MODE_OFF else Camera.Parameters.FLASH_MODE_TORCH
            // An unsupported mode leaves everything unchanged, so flashOn still matches the
            // camera.
            if (params.supportedFlashModes?.contains(mode) != true) return
            params.flashMode = mode
            c.parameters = params
            // Flipped only after the new parameters were accepted.
            flashOn = !flashOn
            updateFlashButton()
        } catch (e: RuntimeException) {
            Log.w(TAG, "flash", e)
        }
    }

    private fun updateFlashButton() {
        val button = flashButton ?: return
        // The button is hidden when the open camera offers no torch mode.
        val hasFlash = camera?.parameters?.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) == true
        button.visibility = if (hasFlash) View.VISIBLE else View.GONE
        button.setImageResource(if (flashOn) flashOnSrc else flashOffSrc)
    }

    /** The supported preview size of the view's shape, largest first, at most 1920 x 1080. */
    private fun bestSize(sizes: List<Camera.Size>?): Camera.Size? {
        if (sizes.isNullOrEmpty()) return null
        // Before layout the size is 0, so the display size is used instead.
        val w = if (width > 0) width else resources.displayMetrics.widthPixels
        val h = if (height > 0) height else resources.displayMetrics.heightPixels
        // Camera sizes are landscape.
        val target = maxOf(w, h).toFloat() / minOf(w, h)
        // When every size is larger than 1080p, all sizes are kept. The rest are sorted by
        // distance from the target ratio, then by area: for a target of 1.7778, 1920x1080 beats
        // 1280x720 (same ratio, larger) and 640x480 (ratio 1.333).
        return sizes.filter { it.width * it.height <= 1920 * 1080 }.ifEmpty { sizes }
            .sortedWith(compareBy<Camera.Size> { Math.abs(it.width.toFloat() / it.height - target) }
                .thenByDescending { it.width * it.height })
            .first()
    }

    private fun screenDegrees(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        return when (wm.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }

    private fun displayOrientation(): Int {
        val info = Camera.CameraInfo().also { Camera.getCameraInfo(cameraId, it) }
        val degrees = screenDegrees()
        // For the front camera the angle is negated to make up for the mirrored preview. For
        // example, front sensor 270 with the screen at 0 gives 90; back sensor 90 with the screen
        // at 90 gives 0.
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    /** Rotation to store with a video or photo so it plays upright. */
    private fun outputOrientation(): Int {
        val info = Camera.CameraInfo().also { Camera.getCameraInfo(cameraId, it) }
        val degrees = screenDegrees()
        // Unlike displayOrientation, the front camera's angle is not negated here because the file
        // is not mirrored; front sensor 270 with the screen at 0 gives 270.
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (info.orientation + degrees) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    // ---- record / capture

    private fun onRecordClick() {
        when (stage) {
            Stage.PREVIEW -> if (takePhoto) takePicture() else startRecording()
            Stage.RECORDING -> stopRecording(keep = true)
            // Taps are ignored in confirm, including while a photo is still being taken.
            Stage.CONFIRM -> Unit
        }
    }

    private fun newFile(prefix: String, suffix: String): File {
        // With no save path set, the app's external files directory is used, or internal storage
        // when there is none. Names are the prefix, the current millis and the suffix, for example
        // VID_<millis>.mp4.
        val dir = File(savePath ?: (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath + File.separator)
        if (!dir.exists()) dir.mkdirs()
        return File(dir, prefix + System.currentTimeMillis() + suffix)
    }

    private fun startRecording() {
        val c = camera ?: run {
            reportError("no camera")
            return
        }
        val file = newFile("VID_", ".mp4")
        val mr = MediaRecorder()
        try {
            // unlock hands the camera to MediaRecorder; both the failure path and stopRecording
            // call reconnect to take it back.
            c.unlock()
            mr.setCamera(c)
            // Both sources are set before setProfile, which then sets the output format, encoders
            // and frame size.
            mr.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            mr.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            // Uses 480p when this camera supports it, and the lowest profile otherwise.
            val quality = when {
                CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P) -> CamcorderProfile.QUALITY_480P
                else -> CamcorderProfile.QUALITY_LOW
            }
            mr.setProfile(CamcorderProfile.get(cameraId, quality))
            mr.setOrientationHint(outputOrientation())
            mr.setMaxDuration(durationMax)
            mr.setOutputFile(file.absolutePath)
            mr.setPreviewDisplay(surfaceView.holder.surface)
            // Reaching the limit stops and keeps the clip; the stage check skips the stop if the
            // user already stopped it.
            mr.setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    handler.post { if (stage == Stage.RECORDING) stopRecording(keep = true) }
                }
            }
            mr.prepare()
            mr.start()
        } catch (e: Exception) {
            Log.e(TAG, "start recording", e)
            // The recorder and the empty file are thrown away and the camera is taken back; stage
            // stays PREVIEW.
            mr.release()
            file.delete()
            try {
                c.reconnect()
            } catch (ignored: IOException) {
            }
            reportError("start recording")
            return
        }
        // Saved only after start() succeeds, so a failed start leaves nothing for stopRecording to
        // find.
        recorder = mr
        outputFile = file
        recordStart = SystemClock.elapsedRealtime()
        showStage(Stage.RECORDING)
        handler.post(progressTick)
    }

    /** keep: go on to the confirm buttons; otherwise the file is deleted. */
    private fun stopRecording(keep: Boolean) {
        val mr = recorder ?: return
        recorder = null
        handler.removeCallbacks(progressTick)
        // Measured before stop(); for example, a clip stopped after 600 ms gives 600 < 1000, so it
        // is deleted.
        val longEnough = SystemClock.elapsedRealtime() - recordStart >= MIN_DURATION
        var stopped = false
        try {
            // The listener is cleared before stop() so that the limit can no longer post another
            // stop.
            mr.setOnInfoListener(null)
            mr.stop()
            stopped = true
        } catch (e: RuntimeException) {
            // stop() throws when nothing usable was recorded (e.g. a very short tap).
            Log.w(TAG, "stop recording", e)
        }
        mr.release()
        try {
            // Takes the camera back from the recorder so the preview and later recordings can use
            // it.
            camera?.reconnect()
        } catch (e: IOException) {
            Log.w(TAG, "reconnect", e)
        }
        // A clip is kept only when the caller asked for it, stop() succeeded and the clip lasted
        // at least MIN_DURATION; otherwise the file is deleted.
        if (keep && stopped && longEnough) {
            showStage(Stage.CONFIRM)
        } else {
            outputFile?.delete()
            outputFile = null
            showStage(Stage.PREVIEW)
        }
    }

    private fun takePicture() {
        val c = camera ?: run {
            reportError("no camera")
            return
        }
        try {
            val params = c.parameters
            // The rotation goes into the JPEG so the photo shows upright.
            params.setRotation(outputOrientation())
            c.parameters = params
            // Set before the picture arrives so that record and switch taps are ignored meanwhile;
            // the buttons change only when the callback runs showStage.
            stage = Stage.CONFIRM
            // takePicture stops the preview, so retake, submit and the save-failure path all go
            // back through restartPreview.
            c.takePicture(null, null) { data, _ ->
                val file = newFile("IMG_", ".jpg")
                try {
                    file.writeBytes(data)
                    outputFile = file
                    showStage(Stage.CONFIRM)
                } catch (e: IOException) {
                    Log.e(TAG, "save photo", e)
                    restartPreview()
                    reportError("save photo")
                }
            }
        } catch (e: RuntimeException) {
            Log.e(TAG, "take picture", e)
            // Goes back to preview so the record button works again.
            stage = Stage.PREVIEW
            reportError("take picture")
        }
    }

    private fun retake() {
        outputFile?.delete()
        outputFile = null
        restartPreview()
        // The file is already deleted when the listener hears cancel.
        cameraListener?.cancel()
    }

    private fun submit() {
        val file = outputFile ?: return
        // Cleared first, so a second tap or a later retake cannot touch the file that was handed
        // over.
        outputFile = null
        // Reads takePhoto as it is now, not as it was when the file was captured.
        if (takePhoto) {
            cameraListener?.captureSuccess(file.absolutePath)
        } else {
            cameraListener?.recordSuccess(file.absolutePath)
        }
        cameraListener?.success(file)
        restartPreview()
    }

    private fun restartPreview() {
        // The preview buttons come back even when restarting the camera preview fails; the failure
        // is only logged.
        showStage(Stage.PREVIEW)
        try {
            camera?.startPreview()
        } catch (e: RuntimeException) {
            Log.w(TAG, "restart preview", e)
        }
    }

    private fun showStage(newStage: Stage) {
        stage = newStage
        val recording = newStage == Stage.RECORDING
        bottomBinding.root.visibility = if (newStage == Stage.CONFIRM) View.GONE else View.VISIBLE
        confirmBinding.root.visibility = if (newStage == Stage.CONFIRM) View.VISIBLE else View.GONE
        bottomBinding.ivRecord.isSelected = recording
        bottomBinding.ivRecordBg.isSelected = recording
        // INVISIBLE rather than GONE keeps the button's space, so the progress bar above it does
        // not move.
        topBinding.ivBack.visibility = if (recording) View.INVISIBLE else View.VISIBLE
        switchButton?.visibility = if (newStage == Stage.PREVIEW) View.VISIBLE else View.GONE
        // Each return to preview empties the progress bar.
        if (newStage == Stage.PREVIEW) progressBinding.sbProgress.progress = 0
    }

    private fun reportError(what: String) {
        Log.w(TAG, "camera error: $what")
        errorListener?.onError()
    }

    /**
     * Rounds to the nearest pixel; for example, 15 dp at density 1.5 gives 22.5 + 0.5, which is
     * 23.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}
