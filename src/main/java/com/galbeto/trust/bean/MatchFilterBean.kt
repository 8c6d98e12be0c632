/*
 * Holds match search criteria as a serializable data class; by default it allows ages 18 to 99 and
 * any location, with zero ids and empty names.
 */
package com.galbeto.trust.bean

import java.io.Serializable

data class MatchFilterBean(
    var genders: Int = 0,
    var minAge: Int = 18,
    var maxAge: Int = 99,
    var countryId: Int = 0,
    var stateId: Int = 0,
    var cityId: Int = 0,
    var countryName: String = "",
    var stateName: String = "",
    var cityName: String = "",
    var isLocationAnyWhere: Boolean = true
) : Serializable
