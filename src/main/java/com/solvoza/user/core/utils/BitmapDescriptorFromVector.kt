package com.solvoza.user.core.utils

import android.content.Context
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.BitmapDescriptor

import com.solvoza.user.core.util.vectorToBitmap

/**
 * The marker icon of a drawable resource at width by height pixels; see vectorToBitmap.
 */
fun bitmapDescriptorFromVector(
    context: Context,
    @DrawableRes vectorResId: Int,
    width: Int,
    height: Int
): BitmapDescriptor = vectorToBitmap(context, vectorResId, width, height)
