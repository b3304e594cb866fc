package com.solvoza.user.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Draws a drawable resource (vector or bitmap) into a bitmap for a map marker icon, at the given
 * pixel size or, without one, at the drawable's own size.
 */
fun vectorToBitmap(
    context: Context,
    @DrawableRes id: Int,
    width: Int? = null,
    height: Int? = null
): BitmapDescriptor {
    val drawable = ContextCompat.getDrawable(context, id)!!
    val bitmapWidth = width ?: drawable.intrinsicWidth
    val bitmapHeight = height ?: drawable.intrinsicHeight
    drawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
