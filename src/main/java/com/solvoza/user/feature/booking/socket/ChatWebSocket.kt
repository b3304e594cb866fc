/*
 * Keeps one chat socket open for the booking whose id is in viewModel.chatWebSocket and turns
 * incoming driver messages and read receipts into view model state. The listener callbacks and
 * connectWebSocket share the webSocket, retryCount and isConnected fields. On failure the listener
 * schedules a new connectWebSocket call with a growing delay. connectWebSocket must run before
 * sendMessage or sendReadMessage.
 */
package com.solvoza.user.feature.booking.socket

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.solvoza.user.core.model.`object`.AppConfig
import com.solvoza.user.core.model.response.ChatModel
import com.solvoza.user.core.model.response.ChatReadModel
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import kotlin.math.pow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class ChatWebSocket(
    private val viewModel: BookingViewModel,
    private val errorCollector: FeatureErrorCollector,
    private val gson: Gson = Gson(),
) {
    /**
     * This field is lateinit, so a send before connectWebSocket throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webSocket: WebSocket
    /**
     * Together with maxRetries and baseDelayMillis, this count drives the backoff computed in
     * calculateDelayMillis.
     */
    private var retryCount = 0
    private val maxRetries = 3
    private val baseDelayMillis = 1000L
    private var isConnected = false

    fun connectWebSocket() {
        // The previous socket is closed first, so a reconnect doesn't leave an older listener
        // still appending messages alongside the new one.
        disconnectWebSocket()
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
            .url("${AppConfig.SOCKET_URL}/ws/socket-server/${viewModel.chatWebSocket.value}/")
            .build()
        // OkHttp connects asynchronously and runs the listener callbacks on its own threads, not
        // the caller's.
        webSocket = okHttpClient.newWebSocket(request, createWebSocketListener())
    }

    private fun createWebSocketListener(): WebSocketListener {
        return object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                retryCount = 0
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                isConnected = true
                try {
                    val responseModel = gson.fromJson(text, ChatModel::class.java)
                    if (responseModel.type.equals("driver_message", ignoreCase = true)) {
                        // Each driver message is appended as a pair with false, and the unread
                        // count falls back to 0 when the server omits it.
                        viewModel.messages.value += responseModel.data.chatMessage to false
                        viewModel.messageCount.value = responseModel.data.riderUnreadMessageCount
                            ?: 0
                    }
                    // A read receipt only raises messageRead, which sendMessage clears again.
                    if (responseModel.type.equals("driver_message_read", ignoreCase = true)) {
                        viewModel.messageRead.value = true
                    }
                } catch (_: Exception) {
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                isConnected = false

            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                isConnected = false

            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
             errorCollector.catchError("chat web socket error",t)
                isConnected = false

                // retryCount is reset in onOpen after a successful connection, so up to three
                // reconnects follow each run of failures.
                if (retryCount < maxRetries) {
                    retryCount++
                    val delayMillis = calculateDelayMillis(retryCount)
                    // The retry is posted to the main looper after the delay, and connectWebSocket
                    // then closes the failed socket before opening a new one.
                    Handler(Looper.getMainLooper()).postDelayed({
                        connectWebSocket()
                    }, delayMillis)
                }else{
                    errorCollector.catchError("chat websocket error retry failed",t)

                }
            }
        }
    }

    fun sendMessage(message: ChatModel) {
        // The read flag is cleared so the UI waits for a fresh driver_message_read for this
        // message.
        viewModel.messageRead.value = false
        webSocket.send(gson.toJson(message))
    }

    fun sendReadMessage(readMessage: ChatReadModel) {
        webSocket.send(gson.toJson(readMessage))
    }

    /**
     * The delay doubles per attempt: retry 1 gives 1000 ms, retry 2 gives 2000 ms and retry 3
     * gives 4000 ms.
     */
    private fun calculateDelayMillis(retryCount: Int): Long {
        return baseDelayMillis * 2.0.pow((retryCount - 1).toDouble()).toLong()
    }

    fun disconnectWebSocket() {
        try {
            if (::webSocket.isInitialized) {
                // Code 1000 is the normal-closure status defined by the WebSocket standard.
                webSocket.close(1000, "Disconnected by user")
            }
        }catch (e:Exception){
            errorCollector.catchError("chat websocket error retry failed",e)
        }
    }

}
