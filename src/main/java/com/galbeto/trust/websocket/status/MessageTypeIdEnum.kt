/*
 * Numeric ids for message content types, which fromInt looks up.
 */
package com.galbeto.trust.websocket.status

enum class MessageTypeIdEnum (val value: Int) {

    TEXT(1), IMAGE(2), VOICE(3), VIDEO(4), WINK(5), OFFLINE(1000);

    companion object {
       fun fromInt(value: Int): MessageTypeIdEnum {
           // first throws NoSuchElementException for an id no constant has, such as 6.
           return values().first { it.value == value }
       }
    }

}
