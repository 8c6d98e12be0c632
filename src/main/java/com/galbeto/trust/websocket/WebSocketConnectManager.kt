/*
 * Binds one screen to WebSocketService and relays between them. When the binding arrives, the
 * listener is registered and is either told at once that the socket is up or the service is asked
 * to connect. sendText and reconnect go through the service once it is bound; before that, a send
 * comes straight back to the listener as ERROR_NO_CONNECT. Each onCreate needs a matching
 * onDestroy, which removes the listener and unbinds.
 */
package com.galbeto.trust.websocket

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

/**
 * One screen's binding to WebSocketService. onCreate binds; frames and connection changes go to
 * the listener while bound.
 */
class WebSocketConnectManager(
    private val context: Context,
    private val listener: WebSocketService.SocketListener
) {

    /**
     * Set from onServiceConnected until onDestroy or a service disconnect.
     */
    private var service: WebSocketService? = null

    /** From a binding's request until onDestroy: its answer arrives later, and a second request would add the listener twice. */
    private var bound = false

    val isWebSocketServiceBindSuccess: Boolean
        get() = service != null

    val isConnected: Boolean
        get() = service?.isConnected == true

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val socketService = (binder as WebSocketService.SocketBinder).service
            service = socketService
            socketService.addListener(listener)
            // Covers a socket another screen already opened, for which onOpen will not fire again.
            if (socketService.isConnected) {
                listener.onConnected()
            } else {
                socketService.connect()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    fun onCreate() {
        if (!bound) {
            // It stays false when bindService fails, so the next onCreate tries again.
            bound = context.bindService(Intent(context, WebSocketService::class.java), connection, Context.BIND_AUTO_CREATE)
        }
    }

    fun reconnect() {
        service?.reconnect()
    }

    fun sendText(text: String) {
        val socketService = service
        if (socketService == null) {
            listener.onSendMessageError(ErrorResponse(ErrorResponse.ERROR_NO_CONNECT, text))
        } else {
            socketService.sendText(text)
        }
    }

    fun onDestroy() {
        // The listener is removed before unbinding, so no frame reaches a screen that is being
        // destroyed.
        service?.removeListener(listener)
        if (bound) {
            context.unbindService(connection)
            bound = false
            service = null
        }
    }
}
