/*
 * An empty marker class; its type alone carries the meaning.
 */
package com.galbeto.trust.event

class UpgradeEvent
