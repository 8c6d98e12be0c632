/*
 * Pairs a user id with a count, which default to empty and zero.
 */
package com.galbeto.trust.event

data class RefreshUnreadMessage(var userId: String = "", var count: Int = 0)
