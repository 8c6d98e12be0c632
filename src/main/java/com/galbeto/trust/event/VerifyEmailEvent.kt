/*
 * It is fieldless and not a data class, so equality is reference identity.
 */
package com.galbeto.trust.event

class VerifyEmailEvent
