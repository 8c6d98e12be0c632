/*
 * Country entry with id, name, cc2 and an isSelect flag.
 */
package com.galbeto.trust.bean

class CountryBean : BaseBean() {

    var couId: Int = 0
    var name: String = ""
    var cc2: String = ""
    var isSelect: Boolean = false

}
