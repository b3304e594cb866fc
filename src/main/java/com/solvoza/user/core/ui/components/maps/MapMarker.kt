package com.solvoza.user.core.ui.components.maps

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

import com.solvoza.user.core.util.vectorToBitmap

/**
 * A map marker drawn from a drawable resource at its own size. The anchor is the point of the
 * icon that sits on the position, as fractions of its width and height: by default the middle of
 * its bottom edge.
 */
@Composable
@GoogleMapComposable
fun MapMarker(
    context: Context,
    state: MarkerState,
    title: String? = null,
    @DrawableRes icon: Int,
    rotation: Float = 0f,
    anchor: Offset = Offset(0.5f, 1f)
) {
    val bitmapDescriptor = remember(icon) { vectorToBitmap(context, icon) }
    Marker(
        state = state,
        title = title,
        icon = bitmapDescriptor,
        rotation = rotation,
        anchor = anchor
    )
}
