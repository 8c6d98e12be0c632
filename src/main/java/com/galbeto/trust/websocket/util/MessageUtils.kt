/*
 * Builds a stored-history record and a conversation-list entry from one received message bean.
 * getMessageHistoryFromReceive copies fields one to one and nests the sender details in a
 * MessageSenderBean. getMessageListFromReceive builds a list entry whose preview text uses labels
 * for image and voice messages. Its userId names the other party, judged against the logged-in
 * user from UserManager. Both methods keep no state and return new objects.
 */
package com.galbeto.trust.websocket.util

import com.galbeto.trust.bean.MessageListBean
import com.galbeto.trust.bean.MessageReceiveBean
import com.galbeto.trust.db.MessageHistoryBean
import com.galbeto.trust.db.MessageSenderBean
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.websocket.status.MessageTypeIdEnum

object MessageUtils {
    /**
     * Converts [MessageReceiveBean] to [MessageHistoryBean].
     *
     * @param receiveBean the [MessageReceiveBean] to convert to [MessageHistoryBean]
     * @return the [MessageHistoryBean] converted from [MessageReceiveBean]
     */
    fun getMessageHistoryFromReceive(receiveBean : MessageReceiveBean) : MessageHistoryBean {
        return MessageHistoryBean().apply {
            chatHistoryId = receiveBean.message_id
            chatRoomId = receiveBean.chatroom_id
            created = receiveBean.time
            message = receiveBean.content
            // The raw numeric message_type is stored, not a MessageTypeIdEnum constant.
            type = receiveBean.message_type
            url = receiveBean.url
            sender = MessageSenderBean().apply {
                avatarUrl = receiveBean.avatar
                userId = receiveBean.from_uid
                name = receiveBean.from_name
            }
            local_id = receiveBean.local_id
        }
    }

    /**
     * Converts [MessageReceiveBean] to [MessageListBean].
     *
     * @param receiveBean the [MessageReceiveBean] to convert to [MessageListBean]
     * @return the [MessageListBean] converted from [MessageReceiveBean]
     */
    fun getMessageListFromReceive(receiveBean: MessageReceiveBean) : MessageListBean {
        return MessageListBean().apply {
            avatarUrl = receiveBean.avatar
            chatRoomId = receiveBean.chatroom_id
            created = receiveBean.time
            // Image and voice messages preview as fixed labels: message_type 2 gives "[Image]" and
            // 3 gives "[Voice]". Text, video, wink and any other type show content unchanged.
            lastMsg = if (receiveBean.message_type == MessageTypeIdEnum.IMAGE.value) {
                "[Image]"
            } else if (receiveBean.message_type == MessageTypeIdEnum.VOICE.value) {
                "[Voice]"
            } else {
                receiveBean.content
            }
            userName = receiveBean.from_name
            // With no logged-in user the id is an empty string, and the comparison below runs
            // against that.
            val userId = UserManager.getInstance().user?.userId ?: ""
            // If the logged-in user sent the message, the entry is keyed by the recipient to_uid,
            // and otherwise by the sender. For example, user 7 receiving from 9 stores 9, and user
            // 7 sending to 9 also stores 9.
            if (userId == receiveBean.from_uid) {
                this.userId = receiveBean.to_uid
            } else {
                this.userId = receiveBean.from_uid
            }
        }
    }
}
