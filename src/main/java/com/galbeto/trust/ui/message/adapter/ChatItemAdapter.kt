/*
 * Picks one of four chat row layouts for each message from two facts: whether it is text-like or
 * an image, and whether the logged-in user sent it. getItemType makes that choice for each
 * position. Each registered provider declares a matching itemViewType and binds its own layout.
 * The receiver avatar URL passed in here goes only to the two receiving providers.
 */
package com.galbeto.trust.ui.message.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.galbeto.trust.db.MessageHistoryBean
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.websocket.status.MessageTypeIdEnum

/**
 * 聊天页面的消息适配器
 * @param receiveAvatarUrl 接收人的头像
 */
class ChatItemAdapter(receiveAvatarUrl: String) :
    BaseProviderMultiAdapter<MessageHistoryBean>() {

    /**
     * The four Int values are view types that getItemType returns and the providers match through
     * itemViewType. TYPE_REFRESH_LOADING is a payload string, not a view type;
     * ChatSendImageProvider reads it to update only its progress bar.
     */
    companion object {
        /**
         * 接收文字Adapter
         */
        const val TYPE_MESSAGE_RECEIVE_TEXT = 1

        /**
         * 发送文字Adapter
         */
        const val TYPE_MESSAGE_SEND_TEXT = 2

        /**
         * 发送图片Adapter
         */
        const val TYPE_MESSAGE_SEND_IMAGE = 3

        /**
         * 接收图片Adapter
         */
        const val TYPE_MESSAGE_RECEIVE_IMAGE = 4

        /**
         * 刷新发送消息loading
         */
        const val TYPE_REFRESH_LOADING = "loading"
    }

    init {
        addItemProvider(ChatReceiveImageProvider(receiveAvatarUrl))
        addItemProvider(ChatReceiveTextProvider(receiveAvatarUrl))
        addItemProvider(ChatSendImageProvider())
        addItemProvider(ChatSendTextProvider())
    }

    override fun getItemType(data: List<MessageHistoryBean>, position: Int): Int {
        val bean: MessageHistoryBean = data[position]
        val senderId: String = bean.sender.userId
        // WINK uses the same text layouts as TEXT. Any other type falls through to the send-text
        // layout, whoever sent it. Example: an IMAGE whose sender id differs from the current
        // user's returns 4.
        return when {
            (bean.type == MessageTypeIdEnum.TEXT.value || bean.type == MessageTypeIdEnum.WINK.value) && isSelfSend(senderId) -> {
                //发送文字Adapter
                TYPE_MESSAGE_SEND_TEXT
            }
            (bean.type == MessageTypeIdEnum.TEXT.value || bean.type == MessageTypeIdEnum.WINK.value) && !isSelfSend(senderId) -> {
                //接收文字Adapter
                TYPE_MESSAGE_RECEIVE_TEXT
            }
            bean.type == MessageTypeIdEnum.IMAGE.value && isSelfSend(senderId) -> {
                //发送图片Adapter
                TYPE_MESSAGE_SEND_IMAGE
            }
            bean.type == MessageTypeIdEnum.IMAGE.value && !isSelfSend(senderId) -> {
                //接收图片Adapter
                TYPE_MESSAGE_RECEIVE_IMAGE
            }

            else -> TYPE_MESSAGE_SEND_TEXT
        }
    }

    /**
     * 判断是否是自己人发送的消息
     */
    private fun isSelfSend(senderId: String): Boolean {
        // With no logged-in user this returns false, so every text or image message is treated as
        // received.
        return if (UserManager.instance.user != null)
            (UserManager.instance.user?.userId == senderId) else false
    }
}
