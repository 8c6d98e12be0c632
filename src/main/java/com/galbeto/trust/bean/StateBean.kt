/*
 * Holds Int couId and sttId, a name, and an isSelect flag that defaults to false.
 */
package com.galbeto.trust.bean

class StateBean : BaseBean() {
    var couId = 0
    var isSelect = false
    var sttId = 0
    var name = ""
}
