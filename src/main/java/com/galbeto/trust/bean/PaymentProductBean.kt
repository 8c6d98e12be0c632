package com.galbeto.trust.bean

/**
 * One subscription choice on the payment screen. price starts as a fixed text and is replaced by
 * the store's formatted price; title is the tag text, empty for none.
 */
class PaymentProductBean {
    var month = 0
    var price = ""
    var title = ""
    var sku = ""
    var isSelected = false
}
