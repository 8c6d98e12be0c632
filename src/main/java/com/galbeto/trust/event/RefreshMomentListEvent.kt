package com.galbeto.trust.event

/**
 * 刷新列表事件
 */
class RefreshMomentListEvent
