/*
 * Builds a ticket-like outline with scalloped top and bottom edges and straight sides.
 * createOutline passes the size to drawCustomPath, which splits the width into waveCount + 1 wave
 * widths and traces one closed Path. It runs left to right along the top with quarter, half and
 * full arcs, then down the right side, then back along the bottom with mirrored arcs, and closes
 * up the left side.
 */
package com.solvoza.user.core.ui.shape

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * waveCount is the number of full waves between the end pieces of each edge; with 0 the loops are
 * skipped and each edge has a single dip centred on the width.
 */
class DiscountShape(
    private val waveCount: Int = 2
) : Shape {

    /**
     * layoutDirection and density are ignored, so right-to-left layouts get the same outline, and
     * the path is rebuilt from the size on each call.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline =
        Outline.Generic(drawCustomPath(size, waveCount))

    /**
     * Example: size 300 x H with waveCount 2 gives waveWidth 100, waveDepth 20 and
     * partiallyWaveWidth 75. The top runs (0,0) to (25,10), dips to (50,20), rises to (75,10),
     * peaks at y 0 at x 100 and 200, dips at x 150 and 250, and ends at (300,0).
     */
    private fun drawCustomPath(size: Size, waveCount: Int): Path {
        val waveWidth = size.width / (waveCount + 1)
        val waveDepth = waveWidth / 5
        // Since the width is (waveCount + 1) wave widths, partiallyWaveWidth plus waveCount full
        // waves equals size.width - waveWidth / 4, so the last full wave ends exactly where the
        // right quarter arc starts.
        val partiallyWaveWidth = (3 * waveWidth) / 4

        return Path().apply {
            reset()
            // With forceMoveTo = false each arcTo links the current point to the arc start by a
            // line; every arc begins where the previous one ended, so those lines have zero
            // length.
            moveTo(0f, 0f)

            /* Draw half wave before first full wave
            *  up secondary circle - left
            * */
            arcTo(
                Rect(
                    Offset(-waveWidth / 4, 0f),
                    Offset(waveWidth / 4, waveDepth)
                ),
                270f,
                90f,
                forceMoveTo = false
            )
            /* Draw half wave before first full wave
            *  down primary circle - left
            * */
            arcTo(
                Rect(
                    Offset(waveWidth / 4, 0f),
                    Offset(partiallyWaveWidth, waveDepth)
                ),
                180f,
                -180f,
                forceMoveTo = false
            )
            /* Draw full wave
            *  down primary circle - center
            *  up secondary circle - center to right
            * */
            for (i in 1..waveCount) {
                // Angles are in degrees, with 0 at the right and positive sweeps turning clockwise
                // on screen. Starting at 180 and sweeping 180 traces the upper half of the oval, a
                // bump up to y 0; the next arc's -180 sweep traces the lower half, a dip down to
                // waveDepth.
                arcTo(
                    Rect(
                        Offset(partiallyWaveWidth + (i - 1) * waveWidth, 0f),
                        Offset(
                            partiallyWaveWidth
                                    + (i - 1) * waveWidth
                                    + waveWidth / 2,
                            waveDepth
                        )
                    ),
                    180f,
                    180f,
                    forceMoveTo = false
                )
                arcTo(
                    Rect(
                        Offset(
                            partiallyWaveWidth
                                    + (i - 1) * waveWidth
                                    + waveWidth / 2,
                            0f
                        ),
                        Offset(
                            partiallyWaveWidth + i * waveWidth,
                            waveDepth
                        )
                    ),
                    180f,
                    -180f,
                    forceMoveTo = false
                )
            }
            /* Draw half wave at end of last full wave
            *  up secondary circle - right
            * */
            arcTo(
                Rect(
                    Offset(size.width - waveWidth / 4, 0f),
                    Offset(size.width + waveWidth / 4, waveDepth)
                ),
                180f,
                90f,
                forceMoveTo = false
            )

            /* Draw line down to the end of the card
             */
            lineTo(size.width, size.height)

            /* Draw bottom side shape, mirror of top
             */

            /* Draw half wave before first full wave
             *  down secondary circle - left
             * */
            arcTo(
                Rect(
                    Offset(
                        (size.width - waveWidth / 4),
                        (size.height - waveDepth)
                    ),
                    Offset(
                        (size.width + waveWidth / 4),
                        size.height
                    )
                ),
                90f,
                90f,
                forceMoveTo = false
            )
            /* Draw half wave before first full wave
            *  up primary circle - left
            * */
            arcTo(
                Rect(
                    Offset(
                        (size.width - partiallyWaveWidth),
                        size.height - waveDepth
                    ),
                    Offset(
                        (size.width - waveWidth / 4),
                        size.height
                    )
                ),
                0f,
                -180f,
                forceMoveTo = false
            )
            /* Draw full wave
            *  up primary circle - center
            *  down secondary circle - center to left
            * */
            for (i in 1..waveCount) {
                // The bottom walks right to left, and a 180 sweep from 0 traces the lower half, a
                // bump out to size.height at the same x as the top bumps.
                arcTo(
                    Rect(
                        Offset(
                            size.width - partiallyWaveWidth - (i - 1) * waveWidth - waveWidth / 2,
                            size.height - waveDepth
                        ),
                        Offset(
                            size.width - partiallyWaveWidth - (i - 1) * waveWidth,
                            size.height
                        )
                    ),
                    0f,
                    180f,
                    forceMoveTo = false
                )
                arcTo(
                    Rect(
                        Offset(
                            size.width - partiallyWaveWidth - i * waveWidth,
                            size.height - waveDepth
                        ),
                        Offset(
                            size.width - partiallyWaveWidth - (i - 1) * waveWidth - waveWidth / 2,
                            size.height
                        )
                    ),
                    0f,
                    -180f,
                    forceMoveTo = false
                )
            }
            /* Draw half wave at end of last full wave
            *  down secondary circle - right
            * */
            arcTo(
                Rect(
                    Offset(-waveWidth / 4, size.height - waveDepth),
                    Offset(waveWidth / 4, size.height)
                ),
                0f,
                90f,
                forceMoveTo = false
            )

            // close adds the straight left side from (0, size.height) back to (0, 0).
            close()
        }
    }
}
