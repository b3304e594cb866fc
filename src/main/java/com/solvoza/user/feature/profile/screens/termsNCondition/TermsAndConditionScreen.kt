/*
 * Shows the app's terms of service by loading a fixed web page in an embedded web view, under a
 * white, shadowed top bar with a centred title and a back arrow. The only input is the back
 * callback; the page address and the title text are fixed in the code.
 */
package com.solvoza.user.feature.profile.screens.termsNCondition

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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

/**
 * Does no navigation itself: tapping the back arrow only calls onBackClick, and the caller decides
 * what happens next.
 */
@Composable
fun TermsAndConditions(onBackClick: () -> Unit) {
    // The state is remembered, so recompositions reuse it for the same constant URL instead of
    // creating a new state each time.
    val state =
        rememberWebViewState(url = "https://www.app-host.example/user-terms-of-service")

    // The Scaffold sizes the top bar and passes its space to the content as paddingValues, which
    // the Box applies so the page starts below the bar.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = "Terms And Condition", style = TextStyle(
                            fontSize = 20.sp,
                            fontFamily = GothamFonts,
                            fontWeight = FontWeight(500),
                            color = Color(0xFF0F1828),
                            letterSpacing = 0.03.sp,
                        )
                    )
                },
                modifier = Modifier.shadow(12.dp),
                navigationIcon = {
                    Icon(Icons.Rounded.ArrowBack,
                        contentDescription = "back arrow", Modifier
                            .clickable { onBackClick() }
                            .padding(horizontal = 16.dp))
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White
                )
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // Receives the remembered state, which carries the URL to load.
            SolvozaWebView(state = state)
        }
    }
}
