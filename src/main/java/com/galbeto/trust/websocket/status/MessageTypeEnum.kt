/*
 * Gives each websocket message kind the string value sent for it.
 */
package com.galbeto.trust.websocket.status

enum class MessageTypeEnum (val value: String) {
    CONNECTED("connected"), PING("ping"), PONG("pong"), SAY("say"), RECALL("recall"), ERROR("error"), REPORT("report")

}
