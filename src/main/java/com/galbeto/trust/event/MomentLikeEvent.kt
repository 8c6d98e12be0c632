package com.galbeto.trust.event

/**
 * 心情点赞/取消点赞时的通知事件
 */
data class MomentLikeEvent(var momentId: String = "", var isLike: Boolean = false)
