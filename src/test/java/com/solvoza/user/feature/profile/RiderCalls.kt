package com.solvoza.user.feature.profile

import android.app.Application
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvoza.user.dev.AppHost
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Gives the signed-in rider a history on the stand-in through the endpoints the app itself calls
 * (with the session's token): rides booked and then finished or cancelled, tickets raised.
 */
object RiderCalls {

    private val client = OkHttpClient()

    fun call(method: String, path: String, json: String? = null): JsonObject {
        val token = AppHost.app.getSharedPreferences("solvoza-consumer-prefs", Application.MODE_PRIVATE)
            .getString("session-token", "")
        val body = json?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(AppHost.standIn.url() + "/" + path)
            .header("Authorization", "Bearer $token").method(method, body).build()
        client.newCall(request).execute().use {
            val text = it.body!!.string()
            check(it.isSuccessful) { "$method $path: ${it.code} $text" }
            return JsonParser.parseString(text).asJsonObject
        }
    }

    /** Books a cash ride from Rizal Park to Ayala Avenue, then has the driver finish it (or cancel it). */
    fun ride(cancelled: Boolean = false): Int {
        val id = call("POST", "rides/", """{"pickup_location":{"latitude":14.5995,"longitude":120.9842,"address_text":"Rizal Park, Manila"},
            "dropoff_location":{"latitude":14.5547,"longitude":121.0244,"address_text":"Ayala Avenue, Makati"},
            "cab_type":"COMPACT","payment_method":"cash"}""").getAsJsonObject("data")["id"].asInt
        if (cancelled) { AppHost.standIn.step(id); AppHost.standIn.driverCancel(id) }
        else repeat(6) { if (AppHost.standIn.step(id) == "COMPLETED") return id }
        return id
    }

    /** Raises a ticket as the support screen does; returns its id. */
    fun ticket(subject: String, description: String): Int {
        call("POST", "rider/ticket/", """{"subject":"$subject","description":"$description"}""")
        return call("GET", "rider/ticket/").getAsJsonObject("data").getAsJsonArray("records")[0].asJsonObject["id"].asInt
    }
}

/** Advances the app's clock until a node with [text] (a substring) is on screen. */
fun ComposeTestRule.waitText(text: String) = AppHost.waitForNode(this, hasText(text, substring = true))

/** Opens a bottom-bar tab of MainActivity: 0 HISTORY, 1 HOME, 2 PROFILE. */
fun ComposeTestRule.openTab(index: Int) {
    onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[index].performClick()
}
