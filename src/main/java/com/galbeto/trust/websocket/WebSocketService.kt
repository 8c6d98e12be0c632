package com.galbeto.trust.websocket

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.galbeto.trust.bean.MessageBaseBean
import com.galbeto.trust.bean.MessageReceiveBean
import com.galbeto.trust.bean.MessageResponseBean
import com.galbeto.trust.config.HttpConfig
import com.galbeto.trust.http.helper.ApiHelper
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.util.Flog
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Holds the app's one chat WebSocket. Screens bind to it and get every frame, parsed by its
 * "type" into its bean, on the main thread.
 */
class WebSocketService : Service() {

    interface SocketListener {
        fun onConnected()
        fun onDisconnected()
        fun onMessageResponse(message: Response<*>?)
        fun onSendMessageError(error: ErrorResponse?)
    }

    inner class SocketBinder : Binder() {
        val service: WebSocketService
            get() = this@WebSocketService
    }

    private val binder = SocketBinder()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<SocketListener>()
    private val gson = Gson()
    private var webSocket: WebSocket? = null

    /**
     * True from the server's handshake answer until the socket fails or closes.
     */
    @Volatile
    var isConnected = false
        private set

    override fun onBind(intent: Intent?): IBinder {
        connect()
        return binder
    }

    override fun onDestroy() {
        webSocket?.close(1000, null)
        webSocket = null
        super.onDestroy()
    }

    fun addListener(listener: SocketListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SocketListener) {
        listeners.remove(listener)
    }

    /**
     * Opens the socket for the signed-in user, with the token the REST calls send. Does nothing
     * while a socket is open or opening, or when nobody is signed in.
     */
    fun connect() {
        if (webSocket != null) {
            return
        }
        val token = UserManager.getInstance().accessToken?.accessToken
        if (!UserManager.getInstance().isLogin() || token == null) {
            return
        }
        val request = Request.Builder().url(HttpConfig.SOCKET_URL).header("Token", token).build()
        webSocket = ApiHelper.HttpClient.CLIENT.newWebSocket(request, socketListener)
    }

    fun reconnect() {
        webSocket?.cancel()
        webSocket = null
        isConnected = false
        connect()
    }

    /**
     * A frame that can't be queued comes back to the listeners as an ErrorResponse.
     */
    fun sendText(text: String) {
        val socket = webSocket
        if (socket == null || !isConnected) {
            postError(ErrorResponse(ErrorResponse.ERROR_NO_CONNECT, text))
        } else if (!socket.send(text)) {
            postError(ErrorResponse(ErrorResponse.ERROR_SEND_FAILED, text))
        }
    }

    private fun postError(error: ErrorResponse) {
        mainHandler.post { listeners.toList().forEach { it.onSendMessageError(error) } }
    }

    /**
     * "say" frames carry a chat message; any other type keeps only its type.
     */
    private fun parse(text: String): Response<*>? {
        return try {
            val type = JsonParser.parseString(text).asJsonObject.get("type")?.asString
            val entity = if ("say" == type) {
                gson.fromJson(text, MessageReceiveBean::class.java)
            } else {
                gson.fromJson(text, MessageBaseBean::class.java)
            }
            MessageResponseBean(text, entity)
        } catch (e: Exception) {
            Flog.e("unreadable frame: $text")
            null
        }
    }

    private val socketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
            mainHandler.post {
                if (webSocket === this@WebSocketService.webSocket) {
                    isConnected = true
                    listeners.toList().forEach { it.onConnected() }
                }
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = parse(text) ?: return
            mainHandler.post { listeners.toList().forEach { it.onMessageResponse(message) } }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            onLost(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
            onLost(webSocket)
        }

        private fun onLost(webSocket: WebSocket) {
            mainHandler.post {
                if (webSocket === this@WebSocketService.webSocket) {
                    this@WebSocketService.webSocket = null
                    isConnected = false
                    listeners.toList().forEach { it.onDisconnected() }
                }
            }
        }
    }
}
