package com.solvoza.user.dev

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.firebase.FirebaseApp
import com.solvoza.stub.BackendStandIn
import com.solvoza.user.core.data.repo.AuthRepositoryImpl
import com.solvoza.user.core.network.services.AuthService
import com.solvoza.user.core.util.UserReader
import com.solvoza.user.core.util.preferences.PreferenceHandler
import com.solvoza.user.core.util.session.SessionManagerImpl
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the app as its host does: the backend stand-in on a free loopback port (one for the run,
 * its rides moved by control steps), the app's addresses pointed at it, then an activity and each
 * activity that it starts in turn.
 */
object AppHost {

    val standIn: BackendStandIn by lazy {
        BackendStandIn(0).start(0).also {
            System.setProperty("solvoza.server_url", it.url())
            System.setProperty("solvoza.socket_url", it.socketUrl())
            System.setProperty("solvoza.google_api_key", "stand-in-key")
        }
    }

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs the main looper until [done] holds, letting the app's background work finish. The first
     * test in a sandbox loads and instruments the Android and Compose classes inside this wait, which
     * can take over ten seconds on a slow machine, hence the long limit.
     */
    fun waitFor(timeoutMillis: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Advances [compose]'s clock until a node that [matcher] matches is composed. */
    fun waitForNode(compose: ComposeTestRule, matcher: SemanticsMatcher) = waitFor {
        compose.mainClock.advanceTimeBy(100)
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    /** Asks the login screen for an OTP for [number] and returns the code the stand-in sent. */
    fun requestOtp(compose: ComposeTestRule, number: String): String {
        compose.onNode(hasSetTextAction()).performTextInput(number)
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithText("Get OTP").performClick()
        waitForNode(compose, hasText("OTP Verification"))
        // Until the navigation's fade ends, the phone field is still composed beside the OTP field.
        waitFor { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
        var code: String? = null
        waitFor { compose.mainClock.advanceTimeBy(100); standIn.otp("+63$number")?.also { code = it } != null }
        return code!!
    }

    /** Logs [number] in through the login screen with the OTP the stand-in sent. */
    fun logIn(compose: ComposeTestRule, number: String) {
        val code = requestOtp(compose, number)
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.mainClock.advanceTimeBy(1_500)
        compose.onNodeWithText("Verify").performClick()
    }

    /** Answers the name sheet that a rider without a name meets, as the rider does. */
    fun answerNameSheet(compose: ComposeTestRule, name: String) {
        waitForNode(compose, hasText("What to call you"))
        compose.onNode(hasSetTextAction() and hasText("Your full name")).performTextInput(name)
        compose.mainClock.advanceTimeBy(300)
        compose.onNode(hasText("Next") and hasClickAction()).performClick()
        waitFor { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasText("What to call you")).fetchSemanticsNodes().isEmpty() }
    }

    /** The intent of the next activity the app starts, waited for. */
    fun nextStarted(timeoutMillis: Long = 60_000): Intent {
        var next: Intent? = null
        waitFor(timeoutMillis) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Sets the device up as the app expects it: the stand-in, a network, Firebase. */
    fun prepare() {
        standIn
        // An Android process has a default handler for uncaught exceptions; without one, Crashlytics
        // ends the JVM when a Firebase service that can't reach its server fails on its own thread.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }
        }
        // The device is online: its active network reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // What the manifest's FirebaseInitProvider does on a device: Robolectric runs no providers.
        FirebaseApp.initializeApp(app)
        // What Play services' maps module gives a device (MapsInitializer): camera updates can be made.
        // No map loads here, so the screens' camera moves wait for one and never apply.
        CameraUpdateFactory.zza(java.lang.reflect.Proxy.newProxyInstance(AppHost::class.java.classLoader,
            arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, _, _ -> ObjectWrapper.wrap(Any()) } as ICameraUpdateFactoryDelegate)
    }

    /** Launches SplashActivity, then the activity it routes to, which is returned. */
    fun start(): ActivityScenario<Activity> {
        prepare()
        ActivityScenario.launch<Activity>(Intent(app, SplashActivity::class.java))
        return ActivityScenario.launch(nextStarted())
    }

    /** Logs [phone] in through the app's own repository and session store, as the OTP screen does. */
    fun signIn(phone: String, countryCode: String = "+63") {
        val service = Retrofit.Builder().baseUrl(standIn.url() + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(AuthService::class.java)
        val session = SessionManagerImpl(
            PreferenceHandler(app.getSharedPreferences("solvoza-consumer-prefs", Application.MODE_PRIVATE)),
            UserReader()
        )
        val repository = AuthRepositoryImpl(service, session)
        runBlocking {
            val sessionId = repository.sendOTP(countryCode + phone).fold({ throw it }, { it })
            repository.login(countryCode + phone, sessionId, "", standIn.otp(countryCode + phone), countryCode)
                .fold({ throw it }, { it })
        }
    }
}
