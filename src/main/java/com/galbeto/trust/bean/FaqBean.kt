/*
 * FAQ entry: a title and a list of content strings; the list reference is fixed but its contents
 * can change.
 */
package com.galbeto.trust.bean

class FaqBean : BaseBean() {

    val content: MutableList<String> = ArrayList()
    var title = ""
}
