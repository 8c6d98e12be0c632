/*
 * Pairs a text label with an Int value, which start empty and 0, for ProfileLocationBean.
 */
package com.galbeto.trust.bean

class ProfileLocationItemBean : BaseBean() {
    var text = ""
    var value = 0
}
