/*
 * Shows a privacy policy web page under a centered top app bar with a back arrow, handing
 * back-navigation to the caller through onBackClick. The page state is created once in the
 * composable and passed to the shared web view that fills the scaffold's content area.
 */
package com.solvoza.user.feature.profile.screens.privacyPolicy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.web.rememberWebViewState
import com.solvoza.user.core.ui.components.SolvozaWebView
import com.solvoza.user.core.ui.theme.GothamFonts

/*
Privacy Policy Screen
Displays webview with the Privacy Policy.
Inputs:
  Data: PP url
  On: back click
Outputs:
  OK: PrivacyPolicy webview with back icon
  Err: None
 */
@Composable
fun PrivacyPolicyScreen(onBackClick: () -> Unit) {
    // The web page state is remembered across recompositions, so redrawing the screen keeps the
    // same state instead of building a new one. The address is fixed here rather than supplied by
    // the caller.
    val webViewState = rememberWebViewState("https://www.app-site.example/user-privacy-notice")
    // The scaffold passes content padding equal to the top bar's space, and the web view applies
    // it so the page starts below the bar rather than under it.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = "Privacy Policy",
                        style = TextStyle(
                            color = Color(0xFF0F1828),
                            fontSize = 20.sp,
                            fontFamily = GothamFonts,
                            fontWeight = FontWeight(500),
                            letterSpacing = 0.03.sp
                        )
                    )
                },
                modifier = Modifier
                    .shadow(12.dp),

                navigationIcon = {
                    Icon(
                        modifier = Modifier
                            .clickable {
                                // The screen does no navigation itself; the caller decides what
                                // back means. Because clickable comes before padding, the touch
                                // area also covers the 16dp horizontal padding.
                                onBackClick()
                            }
                            .padding(horizontal = 16.dp),
                        imageVector = Icons.Rounded.ArrowBack, contentDescription = "back arrow"
                    )
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White),
            )
        },
        content = { paddingValues ->
            SolvozaWebView(state = webViewState, modifier = Modifier.padding(paddingValues))
        }
    )
}
