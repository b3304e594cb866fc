package com.solvoza.user.dev

import android.app.Application
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The host loads the app's own manifest and the resources that aapt packaged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppResourcesTest {

    @Test
    fun manifestAndResourcesLoad() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(BuildConfig.APPLICATION_ID, app.packageName)
        assertEquals(app.getString(R.string.app_name), app.applicationInfo.loadLabel(app.packageManager).toString())
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("com.solvoza.user.dev.SplashActivity", launcher.component!!.className)
        val service = app.packageManager.getServiceInfo(
            android.content.ComponentName(app, "com.solvoza.user.dev.FCMNotificationService"), PackageManager.GET_META_DATA)
        assertEquals(false, service.exported)
    }
}
