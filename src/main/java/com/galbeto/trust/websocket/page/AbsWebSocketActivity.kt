/*
 * Ties a WebSocketConnectManager to the screen's lifecycle. It is built and started in onCreate
 * and stopped in onDestroy, and sendText forwards to it. The listener callbacks are empty
 * defaults, so a subclass overrides only the ones it needs.
 */
package com.galbeto.trust.websocket.page

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.websocket.ErrorResponse
import com.galbeto.trust.websocket.Response
import com.galbeto.trust.websocket.WebSocketConnectManager
import com.galbeto.trust.websocket.WebSocketService

/**
 * A screen that talks over the chat WebSocket. The connection is bound on create; each frame
 * arrives in onMessageResponse on the main thread.
 */
abstract class AbsWebSocketActivity<T : ViewDataBinding> : BaseActivity<T>(), WebSocketService.SocketListener {

    protected lateinit var mConnectManager: WebSocketConnectManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate so the lateinit field is already set for anything the base
        // class's onCreate reaches; it is started only after that.
        mConnectManager = WebSocketConnectManager(this, this)
        super.onCreate(savedInstanceState)
        mConnectManager.onCreate()
    }

    override fun onDestroy() {
        // Stopped before the base teardown runs, while the screen is still intact.
        mConnectManager.onDestroy()
        super.onDestroy()
    }

    protected fun sendText(text: String) {
        mConnectManager.sendText(text)
    }

    override fun onConnected() {
    }

    override fun onDisconnected() {
    }

    override fun onMessageResponse(message: Response<*>?) {
    }

    override fun onSendMessageError(error: ErrorResponse?) {
    }
}
