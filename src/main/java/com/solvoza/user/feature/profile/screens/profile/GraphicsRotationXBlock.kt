package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

private class GraphicsRotationXBlock(
    val transition: State<Float>
) : (GraphicsLayerScope) -> Unit {
    /**
     * Reading transition.value here, inside the layer block, updates the tilt without recomposing.
     * For example, 0.4 gives (1 - 0.4) * 5 = 3 degrees.
     */
    override fun invoke(
        scope: GraphicsLayerScope
    ) {
        // Tilt of up to 5 degrees that fades out as the transition completes
        val rotationXTrans = (
                1f -
                        transition.value
                ) * 5f

        scope.rotationX = rotationXTrans
    }
}
