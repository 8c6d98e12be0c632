package com.galbeto.trust.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * 应用包信息
 */
object PackageUtils {

    /**
     * The app's versionName, e.g. "2.3.0"; "" when the package info cannot be read.
     */
    @JvmStatic
    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
}
