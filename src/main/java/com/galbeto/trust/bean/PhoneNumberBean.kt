/*
 * Data class with strings en, zh and locale, an Int code and an isSelected flag, all defaulted.
 */
package com.galbeto.trust.bean

data class PhoneNumberBean(
    var en: String = "",
    var zh: String = "",
    var locale: String = "",
    var code: Int = 0,
    var isSelected: Boolean = false
)
