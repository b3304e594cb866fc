/*
 * Keeps one OkHttp WebSocket open to a room on the socket server and hands each text frame to a
 * caller-supplied callback on the main thread. connectWebSocket first tears down the previous
 * socket and any pending retry, then opens a new socket whose listener holds the retry logic. On
 * failure, the listener schedules reconnects on the main-thread handler with doubling delays, up
 * to maxRetries in a row, and a successful open resets the count. When retries run out, the
 * callback receives a synthetic connection_failed JSON message instead of a server frame.
 */
package com.solvoza.user.core.network.socket

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.solvoza.user.core.model.`object`.AppConfig
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.session.SessionManager
import javax.inject.Inject
import kotlin.math.pow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class RiderWebSocketManager @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val sessionManager: SessionManager,
    private val errorCollector: FeatureErrorCollector
) {

    private var webSocket: WebSocket? = null
    /**
     * Reset when a connection opens, so each run of failures gets up to three retries.
     */
    private var retryCount = 0
    private val maxRetries = 3
    private val baseDelayMillis = 1000L
    private val handler = Handler(Looper.getMainLooper())
    private var retryRunnable: Runnable? = null
    /**
     * Kept so that automatic reconnects reuse the caller's callback; it is replaced on every
     * connectWebSocket call.
     */
    private var onNewMessage: (String) -> Unit = {}

    fun connectWebSocket(roomId: String, onMessage: (String) -> Unit) {
        // Cancels a scheduled retry and closes the old socket, so neither outlives the new
        // connection.
        disconnectWebSocket()
        val request: Request =
            Request.Builder().url("${AppConfig.SOCKET_URL}/ws/socket-server/$roomId/").build()
        onNewMessage = onMessage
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
                try {
                    // Deliver messages on the main thread
                    handler.post { onNewMessage(text) }
                } catch (_: Exception) {
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                errorCollector.catchError("rider websocket error", t)
                if (retryCount < maxRetries) {
                    retryCount++
                    val delay = calculateDelayMillis(retryCount)
                    val retry = Runnable {
                        // Reconnects to the room id held by sessionManager, not the roomId of the
                        // first call; because it runs on the handler, this connect also clears
                        // retryRunnable and closes the failed socket.
                        connectWebSocket(sessionManager.getWebSocket(), onNewMessage)
                    }
                    retryRunnable = retry
                    handler.postDelayed(retry, delay)
                } else {
                    errorCollector.catchError("rider websocket error retry failed", t)
                    // Callers receive this as an ordinary message and can match on its type field.
                    handler.post { onNewMessage("{\"type\": \"connection_failed\", \"message\": \"retry connection failed\"}") }
                }
            }
        }
    }

    fun disconnectWebSocket() {
        retryRunnable?.let { handler.removeCallbacks(it) }
        retryRunnable = null
        try {
            webSocket?.close(1000, "Disconnected by user")
        } catch (e: Exception) {
            android.util.Log.e("RiderWebSocketManager", "Error while disconnecting WebSocket: $e")
        }
    }

    // Exponential backoff: base, 2x base, 4x base, ...
    private fun calculateDelayMillis(retryCount: Int): Long {
        // For retryCount 3 this is 1000 * 2^2 = 4000 ms, the longest delay, since retryCount never
        // exceeds maxRetries.
        return baseDelayMillis * 2.0.pow((retryCount - 1)).toLong()
    }
}
