/*
 * Holds one report type, with id and name strings and an isCheck flag that starts false.
 */
package com.galbeto.trust.bean

class ReportBean : BaseBean() {
    var isCheck = false
    var typeId = ""
    var typeName = ""
}
