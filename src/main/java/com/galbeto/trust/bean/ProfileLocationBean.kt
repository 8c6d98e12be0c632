/*
 * Groups city, country and state, each a ProfileLocationItemBean created empty at construction.
 */
package com.galbeto.trust.bean

class ProfileLocationBean : BaseBean() {
    var city = ProfileLocationItemBean()
    var country = ProfileLocationItemBean()
    var state = ProfileLocationItemBean()
}
