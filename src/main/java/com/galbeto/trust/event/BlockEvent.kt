/*
 * Carries a user id, defaulting to empty, with no behavior.
 */
package com.galbeto.trust.event

data class BlockEvent(var userId: String = "")
