/*
 * Holds title, content and imageRes as Ints, all 0 by default, and does not extend BaseBean.
 */
package com.galbeto.trust.bean

class PaymentBannerBean {
    var title = 0
    var content = 0
    var imageRes = 0
}
