package com.solvoza.user.feature.profile

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the gallery to pick one image; the result is the picked image's file path, or null when
 * nothing is picked or the path can't be read.
 */
class SelectImageContract(private val context: Context) : ActivityResultContract<Unit, String?>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        val uri = intent?.data ?: return null
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        // A gallery item is a content uri; its file path is the DATA column
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        return context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) else null
        }
    }
}
