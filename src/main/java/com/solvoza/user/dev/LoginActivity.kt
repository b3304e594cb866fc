/*
 * Sets up and hosts the login screen. On creation it clears stored preferences, starts GPS
 * tracking, pins font and density scaling, and sets edge-to-edge Compose content. That content
 * builds app state from the network monitor, fetches the Firebase messaging token into a shared
 * mutable state, and hands the token, activity, app state, offline flag and context to
 * LoginContent. GPS changes flow from GpsManager's callback into a Compose state that isGpsEnabled
 * exposes. Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.solvoza.user.dev

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.solvoza.user.core.network.util.NetworkMonitor
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.util.GpsManager
import com.solvoza.user.core.util.preferences.PreferenceHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    @Inject
    @Named("solvoza-consumer-prefs")
    lateinit var preferences: PreferenceHandler

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    /**
     * Only setGpsEnabled writes this state, and reading isGpsEnabled during composition subscribes
     * the reader to later changes.
     */
    private val isGpsEnabledState = mutableStateOf(false)
    internal val isGpsEnabled: Boolean by isGpsEnabledState
    private fun setGpsEnabled(enabled: Boolean) {
        isGpsEnabledState.value = enabled
    }

    /**
     * The GpsManager is built with the activity but only reports after register in onCreate, and
     * each reported value replaces the GPS flag.
     */
    private val gpsManager = GpsManager { enable ->
        setGpsEnabled(enable)
    }

    // Scrim used in light mode for the navigation bar
    private val lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

    // Scrim used in dark mode for the navigation bar
    private val darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run during onCreate, because registerForActivityResult must be called before
        // the activity reaches STARTED.
        checkNotificationPermission()
        // The token state holds no token until the Firebase task succeeds. LoginContent receives
        // the state object, not its value, so it sees the later update.
        val token = mutableStateOf("")
        // Preferences are wiped whenever onCreate runs, which includes recreation after a
        // configuration change.
        preferences.clear()
        gpsManager.register(this)
        preventFontAndDisplayScaling()
        if (intent.action == "REMOVE_NOTIFICATION") {
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(1)
        }
        // Turn off the decor fitting system windows, which means we need to handle
        // insets throughout the app
        enableEdgeToEdge()

        setContent {
            val appState = rememberSolvozaAppState(networkMonitor)
            val isOffline by appState.isOffline.collectAsStateWithLifecycle()

            FirebaseApp.initializeApp(this)
            val tokenTask = FirebaseMessaging.getInstance().token
            // Keying remember on token keeps one listener lambda across recompositions while the
            // state object is the same. A failed task leaves the token unchanged.
            val onTokenComplete: (Task<String>) -> Unit = remember(token) {
                { task ->
                    if (task.isSuccessful) {
                        token.value = task.result.toString()
                    }
                }
            }
            tokenTask.addOnCompleteListener(onTokenComplete)
            // This call replaces the styles set by the earlier enableEdgeToEdge call with a
            // transparent status bar and a navigation bar using lightScrim or darkScrim.
            enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.light(
                    android.graphics.Color.TRANSPARENT,
                    android.graphics.Color.TRANSPARENT
                ),
                navigationBarStyle = SystemBarStyle.light(lightScrim, darkScrim),
            )
            val context = LocalContext.current
            SolvozaTheme {
                LoginContent(token, this, appState, isOffline, context)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This balances the register call in onCreate, so GPS changes stop reaching this activity
        // once it is destroyed.
        gpsManager.unregister(this)
    }

    /**
     * A request is made only on Android 13 or later, when POST_NOTIFICATIONS is not yet granted
     * and no rationale is due.
     */
    private fun checkNotificationPermission() {
        val requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            isGranted
        }
        if ((checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Font scale is forced to 1 and density to the device's stable density, and scaledDensity is
     * then recomputed so sp matches dp. For example, density 2.75 gives 1.0 × 2.75 = 2.75.
     */
    private fun preventFontAndDisplayScaling() {
        val configuration: Configuration = resources.configuration
        configuration.fontScale = 1.0f
        configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        resources.updateConfiguration(configuration, metrics)
    }

    /**
     * Every resource lookup resets the configuration with setToDefaults, which sets fontScale to
     * 1, before the resources are returned.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }
}
