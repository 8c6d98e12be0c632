/*
 * Serializable data class holding one Int, genders, which defaults to 0.
 */
package com.galbeto.trust.bean

import java.io.Serializable

data class MomentFilterBean(
    var genders: Int = 0,
) : Serializable
