/*
 * Base chat message that is its own Response entity type, holding only a type string; its
 * overrides keep no text or entity state.
 */
package com.galbeto.trust.bean

import com.galbeto.trust.websocket.Response

import java.io.Serializable

/**
 * 消息格式基类
 */
open class MessageBaseBean : Response<MessageBaseBean>, Serializable {
    override fun getResponseText(): String {
        return ""
    }

    override fun setResponseText(responseText: String?) {
    }

    /**
     * Returns a new empty instance on every call, not this object, so subclass fields never come
     * back through it.
     */
    override fun getResponseEntity(): MessageBaseBean {
        return MessageBaseBean()
    }

    override fun setResponseEntity(responseEntity: MessageBaseBean?) {
    }

    var type: String = ""
}
