/*
 * Thin helpers over the support-library permission checks and the manifest metadata lookup.
 */
package com.solvoza.user.core.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Permissions {

    fun checkIfPermissionGranted(
        context: Context,
        permission: String
    ) = ContextCompat.checkSelfPermission(
        context,
        permission
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    fun shouldShowPermissionRationale(
        context: Context,
        permission: String
    ) = ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permission)

    /**
     * Reads a string from the application's manifest meta-data; a missing key makes the !! throw
     * NullPointerException.
     */
    fun PackageManager.getMetadataKey(packageName: String, keyName: String): String =
        this.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getString(keyName)!!
}
