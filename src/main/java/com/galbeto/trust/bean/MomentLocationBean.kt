/*
 * Holds an Int id and a name string for cit, cou and stt, starting at 0 and empty.
 */
package com.galbeto.trust.bean

class MomentLocationBean : BaseBean() {
    var citId = 0
    var citName = ""
    var couId = 0
    var couName = ""
    var sttId = 0
    var sttName = ""
}
