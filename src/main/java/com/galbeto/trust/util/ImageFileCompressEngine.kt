package com.galbeto.trust.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.exifinterface.media.ExifInterface
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * PictureSelector 的图片压缩引擎：按比例缩小到长边不超过 [MAX_SIDE] px，转为 JPEG 存入缓存目录。
 */
class ImageFileCompressEngine : CompressFileEngine {

    /**
     * Compresses on a background thread and reports each picture on the main thread. The key given
     * back is the picture's path as PictureSelector knows it (the content:// text, or the file
     * path); the value is the compressed file's path, or null when the picture could not be
     * read, in which case the original is used.
     */
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        val appContext = context.applicationContext
        val uris = ArrayList(source)
        EXECUTOR.execute {
            for (uri in uris) {
                val key = if (ContentResolver.SCHEME_CONTENT == uri.scheme) uri.toString() else uri.path
                val compressPath = try {
                    compress(appContext, uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                MAIN_HANDLER.post { call?.onCallback(key, compressPath) }
            }
        }
    }

    /**
     * Writes the picture, scaled and turned upright, as a JPEG into the cache directory and returns
     * the file's path; null when it cannot be decoded.
     */
    private fun compress(context: Context, uri: Uri): String? {
        val bitmap = decodeBitmap(context, uri, MAX_SIDE, MAX_SIDE) ?: return null
        val dir = File(context.cacheDir, "compress")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, "IMG_CMP_${System.currentTimeMillis()}_${Integer.toHexString(uri.hashCode())}.jpg")
        try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        } finally {
            bitmap.recycle()
        }
        return file.absolutePath
    }

    companion object {
        /** 压缩后长边的最大像素 */
        private const val MAX_SIDE = 1280

        /** JPEG 质量 */
        private const val QUALITY = 80

        private val EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()

        private val MAIN_HANDLER = Handler(Looper.getMainLooper())

        /**
         * A content://, file:// or android.resource:// uri is used as it is; anything else is
         * taken as a file path.
         */
        internal fun toUri(pathOrUri: String): Uri {
            return if (pathOrUri.startsWith("content://") || pathOrUri.startsWith("file://") ||
                pathOrUri.startsWith("android.resource://")
            ) {
                Uri.parse(pathOrUri)
            } else {
                Uri.fromFile(File(pathOrUri))
            }
        }

        /**
         * Decodes the picture so that it fits within maxWidth x maxHeight px (keeping its aspect
         * ratio, never enlarging it), turned upright by its EXIF orientation. null when it cannot
         * be opened or decoded. Runs on the calling thread.
         */
        internal fun decodeBitmap(context: Context, uri: Uri, maxWidth: Int, maxHeight: Int): Bitmap? {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // With inJustDecodeBounds only the size is read; decodeStream returns null.
            val input = open(context, uri) ?: return null
            input.use { BitmapFactory.decodeStream(it, null, bounds) }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null
            }
            val rotation = open(context, uri)?.use { readRotation(it) } ?: 0
            // A picture turned by 90 or 270 degrees is fitted with its sides swapped.
            val swapSides = rotation == 90 || rotation == 270
            val width = if (swapSides) bounds.outHeight else bounds.outWidth
            val height = if (swapSides) bounds.outWidth else bounds.outHeight
            val options = BitmapFactory.Options().apply {
                inSampleSize = sampleSize(width, height, maxWidth, maxHeight)
            }
            val decoded = open(context, uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
            val decodedWidth = if (swapSides) decoded.height else decoded.width
            val decodedHeight = if (swapSides) decoded.width else decoded.height
            val scale = minOf(1f, maxWidth.toFloat() / decodedWidth, maxHeight.toFloat() / decodedHeight)
            if (scale >= 1f && rotation == 0) {
                return decoded
            }
            val matrix = Matrix()
            if (scale < 1f) {
                matrix.postScale(scale, scale)
            }
            if (rotation != 0) {
                matrix.postRotate(rotation.toFloat())
            }
            val result = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
            if (result != decoded) {
                decoded.recycle()
            }
            return result
        }

        /**
         * Largest power of two by which the picture can be subsampled and still be at least as
         * large as it will be once fitted, so the exact scaling afterwards only shrinks.
         */
        private fun sampleSize(width: Int, height: Int, maxWidth: Int, maxHeight: Int): Int {
            val fitScale = minOf(1f, maxWidth.toFloat() / width, maxHeight.toFloat() / height)
            var sampleSize = 1
            while (sampleSize * 2 * fitScale <= 1f) {
                sampleSize *= 2
            }
            return sampleSize
        }

        private fun open(context: Context, uri: Uri): InputStream? {
            return try {
                context.contentResolver.openInputStream(uri)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        private fun readRotation(input: InputStream): Int {
            return try {
                when (ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: Exception) {
                0
            }
        }
    }
}
