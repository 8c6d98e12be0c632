/*
 * Carries a match location as paired code and display-name fields for country, state and city.
 */
package com.galbeto.trust.bean

class MatchLocationBean : BaseBean() {
    //国家码
    var country: String = ""
    var countryName: String = ""

    var state: String = ""
    var stateName: String = ""

    var city: String = ""
    var cityName: String = ""
}
