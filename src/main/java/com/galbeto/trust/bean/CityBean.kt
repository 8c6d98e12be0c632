/*
 * City entry with its id, its state id, a name and an isSelect flag.
 */
package com.galbeto.trust.bean

class CityBean : BaseBean() {

    var citId: Int = 0
    var sttId: Int = 0
    var name: String = ""
    var isSelect: Boolean = false

}
