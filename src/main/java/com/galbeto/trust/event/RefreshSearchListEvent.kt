package com.galbeto.trust.event

/**
 * 用于标记，是否需要刷新搜索结果的数据
 */
class RefreshSearchListEvent
