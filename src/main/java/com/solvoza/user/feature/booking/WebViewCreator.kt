/*
 * Factory function object building a WebView that fills its parent, runs JavaScript, and fits
 * pages to a wide viewport with zoom disabled.
 */
package com.solvoza.user.feature.booking

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

internal object WebViewCreator : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            settings.javaScriptEnabled = true
            // A default WebViewClient makes the WebView load followed links itself instead of
            // passing them to another app.
            webViewClient = WebViewClient()
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.setSupportZoom(false)
        }
    }
}
