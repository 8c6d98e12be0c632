package com.galbeto.trust.event

import com.galbeto.trust.bean.MessageListBean

/**
 * 接收到新的消息事件
 */
class ReceiveNewMessageEvent(var messageListBean: MessageListBean)
