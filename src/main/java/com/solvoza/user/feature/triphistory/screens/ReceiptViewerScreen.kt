/*
 * Shows a receipt web page in a WebView under a top bar that has a back button and a download
 * action, with a full-width button below it that leads home. The download action passes the same
 * receiptUrl and receiptFileName to the view model's downloadPdfLocally, along with the current
 * context. The WebView and the button are linked vertically in a ConstraintLayout, so the page
 * takes whatever height the button leaves.
 */
package com.solvoza.user.feature.triphistory.screens

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.feature.triphistory.R.string
import com.solvoza.user.feature.triphistory.TripHistoryViewModel

@Composable
fun ReceiptViewerScreen(
    receiptUrl: String,
    receiptFileName: String,
    onBackClick: () -> Unit,
    onGoHomeClick: () -> Unit,
    viewModel: TripHistoryViewModel = hiltViewModel()
) {
    // The context is read here because LocalContext can only be read during composition, while the
    // download click lambda runs later.
    val context = LocalContext.current
    // Zero content insets mean the Scaffold adds no system-bar padding, so ssPadding carries only
    // the space taken by the top bar.
    Scaffold(
        contentWindowInsets = WindowInsets(0,0,0,0),
        topBar = {
            CenterAlignedTopAppBar(
                title = ReceiptViewerSlots.title,
                modifier = Modifier.shadow(12.dp),
                navigationIcon = {
                    BackButton(onClick = onBackClick)
                },
                actions = {
                    IconButton(onClick = {
                        viewModel.downloadPdfLocally(context, receiptUrl, receiptFileName)
                    }, content = ReceiptViewerSlots.downloadIcon)
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White)
            )
        }
    ) { ssPadding ->
        ConstraintLayout(modifier = Modifier
            .fillMaxSize().padding(ssPadding)) {
            // Both references are created up front so that each child can link to the other.
            val (receiptWb, backHomeBtn) = createRefs()
            AndroidView(modifier = Modifier
                .fillMaxSize()
                .constrainAs(receiptWb){
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // With this link and the fillToConstraints height below, the WebView ends
                    // where the button's top begins.
                    bottom.linkTo(backHomeBtn.top)

                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                },
                factory = {
                    WebView(it).apply {
                        // Pages that depend on scripts can render.
                        settings.javaScriptEnabled = true
                        // Together with the wide viewport, the page is laid out at its own width
                        // and then zoomed out to fit the screen.
                        settings.loadWithOverviewMode = true
                        settings.useWideViewPort = true
                        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
                        settings.setSupportZoom(true)
                        settings.builtInZoomControls = true
                        settings.displayZoomControls = false

                        // A plain client keeps link navigation inside this WebView instead of
                        // handing it to another app.
                        webViewClient = WebViewClient()
                    }
                }, update = {
                    it.loadUrl(receiptUrl)
                })
            // The button's height wraps its content, and it sits between the WebView's bottom and
            // the parent's bottom, with 16 dp of horizontal and 12 dp of vertical padding around
            // it.
            SolvoZaButton(modifier = Modifier
                .constrainAs(backHomeBtn) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(receiptWb.bottom)
                    bottom.linkTo(parent.bottom)

                    height = Dimension.wrapContent
                    width = Dimension.wrapContent
                }.padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
                onClick = onGoHomeClick,
                text = stringResource(string.back_home))
        }
    }
}
