/*
 * Carries one Int view id, zero by default, nothing else.
 */
package com.galbeto.trust.event

data class ChangeTabEvent(var viewId: Int = 0)
