package com.solvoza.user.core.ui.components.maps

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.unit.IntOffset
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

/**
 * The scope of the content drawn over a SolvozaMap: a box the size of the map, plus toPx, which
 * gives a map coordinate's pixel offset from the centre of that box. Content aligned to the
 * centre and offset by toPx therefore sits on its coordinate.
 */
interface MapOverlayScope : BoxScope {
    fun toPx(position: LatLng): IntOffset
}

/**
 * Projects through the map's current projection; before the map has loaded there is none, and
 * every position stays at the centre.
 */
internal class MapOverlayScopeImpl(
    boxScope: BoxScope,
    private val cameraPositionState: CameraPositionState,
    private val width: Int,
    private val height: Int
) : MapOverlayScope, BoxScope by boxScope {

    override fun toPx(position: LatLng): IntOffset {
        // Reading the camera position makes a caller's layout follow every camera move.
        cameraPositionState.position
        val point = cameraPositionState.projection?.toScreenLocation(position) ?: return IntOffset.Zero
        return IntOffset(point.x - width / 2, point.y - height / 2)
    }
}
