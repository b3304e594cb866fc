/*
 * Launch screen for the app. It pulls an optional email-verification code from the deep link that
 * started it and shows a splash composable. It swaps to a no-connection screen when the network
 * monitor reports offline, or to an update sheet when the view model's isLatestApp is false.
 * Meanwhile it calls vm.forceUpdate() and fetches remote config values that can overwrite
 * AppConfig. The view model's state LiveData then picks the next activity, and every branch
 * finishes this one.
 */
package com.solvoza.user.dev

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solvoza.user.core.model.`object`.AppConfig
import com.solvoza.user.core.network.util.NetworkMonitor
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.util.preferences.PreferenceHandler
import com.solvoza.user.dev.screens.NoConnectionScreen
import com.solvoza.user.dev.screens.SplashScreen
import com.solvoza.user.dev.state.SplashState
import com.solvoza.user.dev.viewModel.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

/**
 * Hilt injects the lateinit fields below during super.onCreate, so they must not be read before
 * that call.
 */
@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity :Hilt_SplashActivity() {

    @Inject
    @Named("solvoza-consumer-prefs")
    lateinit var preferences: PreferenceHandler

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * while onCreate reruns.
     */
    private val vm: SplashViewModel by viewModels()

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first so injection completes before networkMonitor is passed to the composable
        // below.
        super.onCreate(savedInstanceState)

        // Code from an ".../email-verification/<code>" deep link, if any
        val data: Uri? = this.intent.data
        // For a path "/email-verification/abc123" the segments are ["email-verification",
        // "abc123"], giving "abc123". Both "/email-verification" with only one segment and any
        // path with three segments give null.
        val emailCode: String? = if (data != null &&
            data.pathSegments.size == 2 &&
            data.pathSegments[0] == "email-verification")
            data.pathSegments[1] else null

        enableEdgeToEdge()

        setContent {
            // isOffline is collected only while the activity is at least STARTED, because of
            // collectAsStateWithLifecycle.
            val appState = rememberSolvozaAppState(networkMonitor = networkMonitor)
            val isOffline by appState.isOffline.collectAsStateWithLifecycle()
            // When true, the no-connection screen is shown and the splash is hidden. Only
            // LaunchedEffect sets it to true, and only the Try Again handler sets it back to
            // false, so regaining connectivity alone does not clear it.
            var appNetwork by remember { mutableStateOf(false) }
            SolvozaTheme {
                Surface {
                    if (appNetwork.not()) {
                        SplashScreen(modifier = Modifier.fillMaxSize())
                    }
                }
            }
            // The update sheet appears only when the value is exactly false. A null value, as well
            // as true, shows nothing extra.
            if (vm.isLatestApp.value == false) {
                NavigateToNextScreen()
            }

            // Keyed on isOffline, so the effect reruns on each change of the flag, but it acts
            // only on the offline case.
            LaunchedEffect(key1 = isOffline) {
                if (isOffline) appNetwork = true
            }
            if (appNetwork) {
                // Tapping Try Again while still offline does nothing, and the screen stays. Once
                // online, the tap clears the flag and repeats the forceUpdate call.
                NoConnectionScreen(appState, onTryAgainClick = {
                    if (isOffline.not()) {
                        appNetwork = false
                            vm.forceUpdate()
                    }
                })
            }
        }

        // Called once per onCreate. Its outcome reaches the UI through vm.isLatestApp and
        // vm.state.
        vm.forceUpdate()

        val handler = Handler()
        handler.postDelayed({
        }, 2000)


        val remoteConfig = FirebaseRemoteConfig.getInstance().apply {
            val defaults = mapOf(
                "server_url" to "default_value"
            )
            setDefaultsAsync(defaults)
            reset()

        }
        // The fetch is asynchronous. A failed task leaves AppConfig untouched, and on success the
        // three keys are read and passed on.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val serverUrl = remoteConfig.getString("server_base_url")
                val socketUrl = remoteConfig.getString("websocket_server_base_url")
                val apiKey = remoteConfig.getString("google_api_key")
                updateBuildConfig(serverUrl, socketUrl,apiKey)
            }
        }

        // The observer is tied to this activity's lifecycle. Each branch replaces the activity's
        // intent property with a new Intent that keeps the launch action.
        vm.state.observe(this) {
            when (it) {
                SplashState.NavigateToHomeScreen -> {
                    intent = Intent(this, MainActivity::class.java).setAction(intent.action)
                    val bundle = Bundle()
                    // putString accepts a null value, so the "email_code" key is present even when
                    // the link carried no code.
                    bundle.putString("email_code", emailCode)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                }

                SplashState.NavigateToLoginScreen -> {
                    intent = Intent(this, LoginActivity::class.java).setAction(intent.action)
                    startActivity(intent)
                    finish()
                }

                // Like the login branch, this opens LoginActivity with the original action and no
                // extras.
                SplashState.NavigateToOnBoardingScreen -> {
                    intent = Intent(this, LoginActivity::class.java).setAction(intent.action)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * The update sheet is a full-screen backdrop in the border colour with a bottom-aligned card
     * that has rounded top corners. Nothing in it dismisses the sheet.
     */
    @Composable
    private fun NavigateToNextScreen(){
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(SolvozaTheme.colors.border), contentAlignment = Alignment.BottomCenter){
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .background(SolvozaTheme.colors.onPrimary, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                        .wrapContentHeight()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Image(
                        painterResource(R.drawable.ic_force_update),
                        contentDescription = "",
                        modifier = Modifier
                            .size(70.dp)
                            .align(alignment = Alignment.CenterHorizontally),
                    )
                    Text(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        text = "Update required",
                        style = SolvozaTheme.typography.headlineLarge,
                        color = Color(0xFF0F1828),
                        textAlign = TextAlign.Center
                    )
                    Text(
                        modifier = Modifier.padding(16.dp),
                        text = "We highly recommend updating to the latest version for an even better experience",
                        style = SolvozaTheme.typography.headlineMedium,
                        color = Color(0xFF0F1828),
                        textAlign = TextAlign.Center
                    )

                    SolvoZaButton(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        text = "Update",
                        enabled = true,
                        onClick = {
                            val intent = Intent("android.intent.action.VIEW").apply {
                                // The market scheme, restricted to the Play Store package, opens
                                // this app's store listing. If that package is absent,
                                // startActivity throws and the catch below only logs, leaving the
                                // sheet in place.
                                data = Uri.parse("market://details?id=com.solvoza.user.dev")
                                setPackage("com.android.vending")
                            }
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * An empty string means "keep the current value". For example, with serverUrl "" and a
     * non-empty socketUrl and apiKey, only SOCKET_URL and GOOGLE_API_KEY change.
     */
    private fun updateBuildConfig(serverUrl: String,socketUrl:String,apiKey:String) {
        try {
            if (serverUrl.isNotEmpty()) AppConfig.SERVER_URL = serverUrl
            if (socketUrl.isNotEmpty()) AppConfig.SOCKET_URL = socketUrl
            if (apiKey.isNotEmpty()) AppConfig.GOOGLE_API_KEY = apiKey
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
