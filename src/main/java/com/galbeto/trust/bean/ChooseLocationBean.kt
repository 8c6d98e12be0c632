/*
 * Chosen country, state and city ids and names, zero or empty until set.
 */
package com.galbeto.trust.bean

class ChooseLocationBean : BaseBean() {

    var cityId = 0
    var cityName = ""
    var countryId = 0
    var countryName = ""
    var stateId = 0
    var stateName = ""

}
