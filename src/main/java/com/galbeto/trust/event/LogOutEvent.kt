/*
 * Has no fields, so only its type conveys anything.
 */
package com.galbeto.trust.event

class LogOutEvent
