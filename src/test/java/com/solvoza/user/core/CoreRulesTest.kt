/*
 * Checks the session store and the network client against real SharedPreferences under
 * Robolectric. One prefs object feeds both the session manager and the OkHttp client, so a token
 * saved through the session shows up in the client's Authorization header. The last test points
 * AppConfig.SERVER_URL at a MockWebServer and reads the headers each request arrives with.
 */
package com.solvoza.user.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.solvoza.user.core.model.SearchedAddress
import com.solvoza.user.core.model.`object`.AppConfig
import com.solvoza.user.core.network.di.NetworkModule
import com.solvoza.user.core.util.UserReader
import com.solvoza.user.core.util.preferences.PreferenceHandler
import com.solvoza.user.core.util.session.RECENT_SEARCH_LOCATION
import com.solvoza.user.core.util.session.SessionManagerImpl
import com.solvoza.user.core.util.session.SessionState
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules every job rests on: the session store and the session token on requests. */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    private val prefs = PreferenceHandler(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("solvoza-consumer-prefs", Context.MODE_PRIVATE)
    )
    private val session = SessionManagerImpl(prefs, UserReader())

    private fun place(name: String) = SearchedAddress(name, "$name street", "14.5", "121.0")

    @Test
    fun sessionIsActiveOnlyWithATokenAndEndsOnLogout() {
        assertEquals(SessionState.NotLoggedIn, session.checkSessionIsActive().blockingGet())
        session.saveSessionToken("access")
        assertEquals(SessionState.LoggedIn, session.checkSessionIsActive().blockingGet())
        session.logout()
        assertEquals(SessionState.NotLoggedIn, session.checkSessionIsActive().blockingGet())
    }

    @Test
    fun recentSearchesKeepTheNewestUpToTheLimitAndSurviveBadStoredText() {
        // Malformed JSON written straight under the recent-search key checks that reading it
        // yields an empty list rather than throwing.
        prefs.writeString(RECENT_SEARCH_LOCATION, "{not json")
        assertEquals(emptyList<SearchedAddress>(), session.getSearchLocation())
        listOf("A", "B", "C", "D").forEach { session.saveSearchLocation(place(it), 3) }
        // Saving A, B, C, D with a limit of 3 keeps the newest first and drops A, the oldest.
        assertEquals(listOf("D", "C", "B"), session.getSearchLocation().map { it.heading })
    }

    @Test
    fun requestsCarryTheSessionTokenExceptThePublicOnes() {
        val server = MockWebServer().apply { start() }
        // server.url("") ends in a slash, so trimming it lets paths that begin with "/" join
        // without doubling it.
        AppConfig.SERVER_URL = server.url("").toString().trimEnd('/')
        val client = NetworkModule().providesOkHttpClient(NetworkModule().provideInterceptor(), prefs)
        // Queues an empty JSON reply so the call completes, then returns the header the server
        // actually received; null means none was sent.
        fun authorizationOf(path: String): String? {
            server.enqueue(MockResponse().setBody("{}"))
            client.newCall(Request.Builder().url(AppConfig.SERVER_URL + path).build()).execute().close()
            return server.takeRequest().getHeader("Authorization")
        }
        assertNull(authorizationOf("/rider/profile/"))
        session.saveSessionToken("access")
        assertEquals("Bearer access", authorizationOf("/rider/profile/"))
        // The app-version and fare-estimation requests stay without a token even after one is
        // saved.
        assertNull(authorizationOf("/authentication/app-version/?app=RIDER&platform=ANDROID"))
        assertNull(authorizationOf("/rides/fare-estimation/"))
        server.shutdown()
    }
}
