package com.solvoza.user.dev

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see the README): the stand-in, then the app as its host starts it, from
 * SplashActivity to the first screen it routes to; prints that screen's text and saves a screenshot
 * as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // The screens run endless animations: the test clock moves only when told.
        compose.mainClock.autoAdvance = false
        val scenario = AppHost.start()
        compose.mainClock.advanceTimeBy(2_000)
        val roots = compose.onAllNodes(isRoot())
        println(roots.printToString(maxDepth = Int.MAX_VALUE))
        File("target/start-screen.png").outputStream().use {
            scenario.onActivity { activity -> activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
