package com.solvoza.user.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState

/**
 * Shows the page of the given state in a WebView.
 */
@Composable
fun SolvozaWebView(state: WebViewState, modifier: Modifier = Modifier) {
    WebView(state = state, modifier = modifier)
}
