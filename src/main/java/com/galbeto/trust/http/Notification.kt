/*
 * Three lowercase string constants, inlined into callers at compile time.
 */
package com.galbeto.trust.http

/**
 * 通知类型
 */
object Notification {
    const val TYPE_NOTIFICATION_LIKE = "like"
    const val TYPE_NOTIFICATION_MESSAGE = "message"
    const val TYPE_NOTIFICATION_VIEW = "view"
}
