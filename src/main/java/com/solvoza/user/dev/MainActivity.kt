/*
 * Hosts the app's Compose UI and feeds it device state. onCreate registers GPS status tracking,
 * pins font and density scaling, dismisses a notification when launched with REMOVE_NOTIFICATION,
 * reads stored tokens and account status, and hands a set of ride and driver state holders to
 * MainActivityContent. The composition verifies tokens once and opens online payment whenever the
 * payment URL changes. Each resume restarts the booking timer and, with location permission, fills
 * the home screen's pickup from a fresh location fix; each pause stops the timer.
 */
package com.solvoza.user.dev

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Color.TRANSPARENT
import android.location.Location
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.app.ActivityCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.gson.Gson
import com.solvoza.user.core.network.util.NetworkMonitor
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.util.GpsManager
import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.core.util.preferences.PreferenceHandler
import com.solvoza.user.dev.viewModel.SolvoZaViewModel
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

/**
 * MissingPermission is suppressed for the whole class; the only location call runs after an
 * explicit check that fine or coarse permission is granted.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "MissingPermission")
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Assigned inside setContent, so reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var confirmRideScreenViewModel: ConfirmRideScreenViewModel

    @Inject
    lateinit var gson: Gson

    /**
     * The qualifier picks which PreferenceHandler binding Hilt injects; injected fields are filled
     * during super.onCreate and are only read after it.
     */
    @Named("solvoza-consumer-prefs")
    @Inject
    lateinit var preferences: PreferenceHandler


    @Inject
    lateinit var networkMonitor: NetworkMonitor

    /**
     * Activity-scoped and created lazily on first access, so they outlive configuration changes
     * along with the activity's ViewModelStore.
     */
    internal val solvoZaViewModel: SolvoZaViewModel by viewModels<SolvoZaViewModel>()
    internal val bookingViewModel: BookingViewModel by viewModels<BookingViewModel>()
    internal val homeViewModel: HomeScreenViewModel by viewModels<HomeScreenViewModel>()

    /**
     * Compose state, so UI reading it recomposes when the GPS callback flips it; the private
     * setter leaves that callback as the only writer.
     */
    internal var isGpsEnabled by mutableStateOf(false)
        private set

    /**
     * Reports only once registered in onCreate; onDestroy unregisters it, so the two calls must
     * stay paired.
     */
    private val gpsManager = GpsManager(onGpsStatusChanged = { state ->
        isGpsEnabled = state
    })

    @OptIn(ExperimentalMaterial3Api::class)
    @SuppressLint("UnrememberedMutableState")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gpsManager.register(this)
        // These holders are created in onCreate, not remembered, so they survive recompositions
        // but start over when the activity is recreated; several defaults are a single space,
        // which openOnlinePaymentIfNeeded treats like empty.
        val pickup = mutableStateOf("")
        // Runs before setContent so the first frame already uses font scale 1 and the stable
        // device density.
        preventFontAndDisplayScaling()
        val dropoff = mutableStateOf("")
        // Opened from the notification action: dismiss that notification
        if (intent.action == "REMOVE_NOTIFICATION") {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Cancels only the notification posted with id 1.
            notificationManager.cancel(1)
        }
        val bundle = intent.extras
        // Null when the launch intent has no extras or no email_code entry.
        val emailCode:String? = bundle?.getString("email_code")
        val name = mutableStateOf(" ")
        val stop = mutableStateOf(" ")
        val vehicleName = mutableStateOf(" ")
        val vehicleNumber = mutableStateOf("")
        val fare = mutableStateOf(" ")
        val finalEta = mutableStateOf("")
        val bannerUrl = mutableStateOf("")
        val driverId = mutableStateOf(0)
        val rideId = mutableStateOf(0)
        val modelNumber = mutableStateOf(" ")
        val avgRating = mutableStateOf(" ")
        val phone = mutableStateOf(" ")
        val carType = mutableStateOf("")
        val carColor = mutableStateOf("")
        val caseId = mutableStateOf("")
        val caseTitle = mutableStateOf("")
        val driverProfileUrl = mutableStateOf(" ")
        val chatToken = mutableStateOf("")
        val chatWebSocket = mutableStateOf("")
        val driverSince = mutableStateOf("")
        val noOfTrips = mutableStateOf(0)
        val ltfrbNumber = mutableStateOf("")

        val paymentUrl = mutableStateOf("")
        val linkToShare = mutableStateOf("")
        val bookingId = mutableStateOf("")
        val couponDiscount = mutableStateOf(" ")

        // Missing keys read as empty strings, and both tokens must be non-empty for the
        // verification below to run.
        val accessToken = preferences.readString("session-token","")
        val refreshToken = preferences.readString("refresh-token","")
        val accountStatus = preferences.readString("account_status","")
        val rideCreatedApiCalled = mutableStateOf(false)
        // This first call uses the default bar styles; the call inside setContent then applies the
        // transparent status bar and the scrims on each recomposition.
        enableEdgeToEdge()
        setContent {
            // viewModel() resolves against the activity's store here, so each recomposition gets
            // the same instance back.
            confirmRideScreenViewModel = viewModel<ConfirmRideScreenViewModel>()
            val context = LocalContext.current
            // Only the monitor is passed, so the remembered default nav controller and coroutine
            // scope stay fixed across recompositions.
            val appState = rememberSolvozaAppState(
                networkMonitor,
            )
            // Collection pauses below STARTED, and isOffline reads false until the monitor first
            // emits.
            val isOffline = appState.isOffline.collectAsStateWithLifecycle()
            val portal = appState.navController
            enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.light(TRANSPARENT, TRANSPARENT),
                navigationBarStyle = SystemBarStyle.light(lightScrim, darkScrim)
            )
            // Runs once when this content first composes, not on later recompositions.
            LaunchedEffect(Unit) {
                // Example: an empty refresh token skips verifyToken entirely, even when an access
                // token is stored.
                if(accessToken.isNotEmpty() && refreshToken.isNotEmpty())
                {
                    solvoZaViewModel.verifyToken(accessToken, refreshToken)
                }
            }
            SolvozaTheme {

                // Every shared holder goes in, and the trailing () invokes the result at once; a
                // write to paymentUrl from this content restarts the payment effect below.
                MainActivityContent(

                    appState = appState,
                    activity = this@MainActivity,
                    accountStatus = accountStatus,
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    emailCode = emailCode,
                    context = context,
                    isOffline =isOffline,
                    pickup = pickup,
                    dropoff = dropoff,
                    bookingId = bookingId,
                    stop = stop,
                    linkToShare = linkToShare,
                    bannerUrl = bannerUrl,
                    rideId = rideId,
                    paymentUrl = paymentUrl,
                    carType = carType,
                    name = name,
                    vehicleName = vehicleName,
                    vehicleNumber = vehicleNumber,
                    fare = fare,
                    avgRating = avgRating,
                    carColor = carColor,
                    caseId = caseId,
                    caseTitle = caseTitle,
                    driverId = driverId,
                    chatToken = chatToken,
                    chatWebSocket = chatWebSocket,
                    finalEta = finalEta,
                    modelNumber = modelNumber,
                    phone = phone,
                    driverProfileUrl = driverProfileUrl,
                    driverSince = driverSince,
                    noOfTrips = noOfTrips,
                    ltfrbNumber = ltfrbNumber,
                    navController = portal,
                    couponDiscount = couponDiscount,
                    rideCreatedApiCalled = rideCreatedApiCalled,
                )()
            }

            // Restarts on every change of the URL value; the initial empty URL does nothing, while
            // a later non-blank URL navigates to the payment screen.
            LaunchedEffect(key1 = paymentUrl.value) {

                openOnlinePaymentIfNeeded(
                    paymentUrl, fare, name, vehicleName, avgRating,
                    couponDiscount, driverProfileUrl, phone, rideId, bookingId,
                    pickup, dropoff, stop,portal
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        gpsManager.unregister(context = this)
    }

    override fun onPause() {
        super.onPause()
        // Stops the booking timer while hidden and clears isLocationFetched, so the next resume
        // fetches a fresh location.
        bookingViewModel.stopTimer()
        homeViewModel.isLocationFetched.value = false
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timer on every resume, before and regardless of the permission check.
        bookingViewModel.startTimer()
        // Either fine or coarse permission is enough to continue; the method returns early only
        // when both are missing.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // No location permission: skip the location lookup
            return
        }
        // Requests one high-accuracy fix with a token that never reports cancellation; only
        // success is handled, and isLocationFetched turns true even for a null result.
        homeViewModel.fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            object : CancellationToken() {
                override fun isCancellationRequested(): Boolean {
                    return false
                }

                override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
                    // Returns a token from a new source and keeps no reference to the listener, so
                    // the listener is never called.
                    return CancellationTokenSource().token
                }
            }).addOnSuccessListener { location: Location? ->
                homeViewModel.isLocationFetched.value = true
            // A null location means no fix was available; then only the fetched flag changes.
            if (location != null) {
                var data: String
                try {
                    // Asks for at most one address; a null list falls to the coordinate text
                    // below, and an empty list makes get(0) throw, which the catch turns into the
                    // same fallback.
                    val sensor =
                        homeViewModel.geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    val currentText = sensor?.get(0)?.getAddressLine(0)
                    data = if (currentText != null) {
                        currentText
                    } else {
                        "${location.latitude}, ${location.longitude}"
                    }
                } catch (_: Exception) {
                    // Example: latitude 10.5 and longitude 20.25 become the text "10.5, 20.25".
                    data = "${location.latitude}, ${location.longitude}"
                }
                homeViewModel.pickUpTextFieldValue.value = TextFieldValue(data)

                homeViewModel.storeLastLatLong(
                    location.latitude.toString(),
                    location.longitude.toString()
                )

                homeViewModel.lastKnown.value = LatLng(location.latitude, location.longitude)
                homeViewModel.checkLocation(LatLng(location.latitude, location.longitude), true)
                // This string has no space after the comma, unlike the display fallback above.
                homeViewModel.pickUpLatLng.value = LocationUtils.getLatLngFromString(
                    "${location.latitude},${location.longitude}"
                )
                homeViewModel.getNearByCab(LatLng(location.latitude, location.longitude))
            }
        }
    }

    /**
     * Forces font scale 1 and the stable device density, then sets scaledDensity to 1.0 × density;
     * for example density 2.75 gives scaledDensity 2.75, so sp and dp render alike.
     */
    @SuppressLint("DiscouragedPrivateApi")
    private fun preventFontAndDisplayScaling() {
        val displayMetrics = DisplayMetrics()
        val configuration = resources.configuration
        configuration.fontScale = 1.0f
        configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density
        resources.updateConfiguration(configuration, displayMetrics)
    }

    // Always hands out resources with the default configuration
    override fun getResources(): Resources {
        // Runs on every resource lookup, applying a fresh default Configuration, whose font scale
        // is 1, to the shared Resources each time.
        val res = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        res.updateConfiguration(configuration, res.displayMetrics)
        return res
    }

}

/**
 * Navigation bar scrims: alpha 0xe6 (230 of 255) over white in light mode, 0x80 (128 of 255) over
 * near-black in dark mode.
 */
private val lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
private val darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
