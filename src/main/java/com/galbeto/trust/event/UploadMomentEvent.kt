/*
 * Declares no properties, so instances carry nothing beyond their type.
 */
package com.galbeto.trust.event

class UploadMomentEvent
