package com.galbeto.trust.util

import android.content.Context
import com.galbeto.trust.dialog.LoadProgressDialog

/**
 * 加载中弹窗
 */
object ProgressDialogUtil {

    /**
     * A new, not yet shown loading dialog for the context; null when there is no context (e.g. a
     * detached fragment's activity).
     */
    @JvmStatic
    fun getCustomProgressDialog(context: Context?): LoadProgressDialog? {
        if (context == null) {
            return null
        }
        return LoadProgressDialog(context)
    }
}
