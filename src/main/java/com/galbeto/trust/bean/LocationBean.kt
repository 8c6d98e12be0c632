/*
 * Country, state and city ids and names, plus GPS longitude and latitude kept as strings.
 */
package com.galbeto.trust.bean

class LocationBean : BaseBean() {

    var cityId = 0
    var cityName = ""
    var countryId = 0
    var countryName = ""
    var stateId = 0
    var stateName = ""
    var gps_lon = ""
    var gps_lat = ""
}
