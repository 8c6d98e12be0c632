package com.galbeto.trust.bean

/**
 * One id/label pair of a choice list (gender, height, marital status, occupation, age, ...), as
 * the asset tables of DataBaseManager and the profile hold them. isSelected is only the list's
 * display state.
 */
class DataItemBean : BaseBean() {
    var id: Long = 0
    var label: String = ""
    var isSelected: Boolean = false
}
