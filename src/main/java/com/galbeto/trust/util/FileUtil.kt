package com.galbeto.trust.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException

/**
 * 文件工具
 */
object FileUtil {

    /**
     * Directory for the app's recorded videos, created if missing: the app's external Movies
     * directory, or a "video" directory in internal storage when external storage is not
     * available. No storage permission is needed for either.
     */
    @JvmStatic
    fun getAbsolutePath(context: Context): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: File(context.filesDir, "video")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /**
     * The whole file in memory. An unreadable or missing file gives an empty array.
     */
    @JvmStatic
    fun File2Bytes(file: File): ByteArray {
        return try {
            file.readBytes()
        } catch (e: IOException) {
            e.printStackTrace()
            ByteArray(0)
        }
    }
}
