/*
 * Holds the parameter names page and offset as compile-time constants.
 */
package com.galbeto.trust.http

/**
 *  * 获取交互用户参数key
 *  */
object ChattedUsersParamsKey {

    const val TYPE_PAGE = "page"
    const val TYPE_OFFSET = "offset"
}
