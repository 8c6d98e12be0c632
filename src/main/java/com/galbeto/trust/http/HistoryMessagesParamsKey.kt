/*
 * The names are const val, so they can appear inside annotations, as they do in the query names of
 * Api.getMessageHistory.
 */
package com.galbeto.trust.http

/**
 * 获取历史聊天列表参数key
 */
object HistoryMessagesParamsKey {


    const val TYPE_PAGE = "page"
    const val TYPE_OFFSET = "offset"
    const val TYPE_PROF_ID = "profId"
    const val TYPE_MESSAGE_ID = "messageId"
    const val TYPE_NEW = "new"

}
