/*
 * Pairs raw response text with its parsed MessageBaseBean entity. Both values are required at
 * construction and cannot become null afterwards, because each setter ignores a null argument.
 */
package com.galbeto.trust.bean

import com.galbeto.trust.websocket.Response

class MessageResponseBean : Response<MessageBaseBean> {
    private var responseTextValue: String
    private var responseEntityValue: MessageBaseBean

    constructor(responseText: String, responseEntity: MessageBaseBean) {
        responseTextValue = responseText
        responseEntityValue = responseEntity
    }

    override fun getResponseText(): String {
        return responseTextValue
    }

    /**
     * A null argument leaves the current text unchanged rather than clearing it.
     */
    override fun setResponseText(response: String?) {
        if (response != null) {
            responseTextValue = response
        }
    }

    override fun getResponseEntity(): MessageBaseBean {
        return responseEntityValue
    }

    /**
     * As with the text, passing null keeps the existing entity.
     */
    override fun setResponseEntity(response: MessageBaseBean?) {
        if (response != null) {
            responseEntityValue = response
        }
    }

}
