/*
 * Like the other fieldless classes here, it carries no data at all.
 */
package com.galbeto.trust.event

class VerifyPhoneEvent
