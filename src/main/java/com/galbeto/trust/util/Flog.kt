package com.galbeto.trust.util

import android.util.Log

/**
 * 日志工具，基于 android.util.Log
 */
object Flog {

    private const val TAG = "Flog"

    /**
     * A null message is logged as "null".
     */
    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    /**
     * Logged under the tag "Flog"; a null message is logged as "null".
     */
    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }
}
