package com.galbeto.trust.event

/**
 * 心情评论变化时的通知事件
 */
data class MomentCommentEvent(var momentId: String = "")
