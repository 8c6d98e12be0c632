package com.galbeto.trust.event

/**
 * 刷新消息未读数量
 */
data class RefreshRedPointEvent(var viewId: Int = -1, var count: Int = 0)
