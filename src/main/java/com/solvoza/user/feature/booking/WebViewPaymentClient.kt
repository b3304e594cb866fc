package com.solvoza.user.feature.booking

import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.solvoza.user.feature.booking.viewModel.WebViewPaymentViewModel
import java.net.URISyntaxException

internal class PaymentWebViewClient(
    private val paymentStatus: MutableState<String>,
    private val navigateFind: Boolean,
    private val showDialog: MutableState<Boolean>,
    private val viewModel: WebViewPaymentViewModel
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // Substring match anywhere in the URL, success tested first, so a URL containing both
        // words counts as success.
        if (url != null && url.contains("success")) {
            paymentStatus.value = "Success"
        } else if (url != null && url.contains("failure")) {
            if (navigateFind) {
                showDialog.value = true
            } else {
                // Resets the view model's retry state before failure is reported.
                viewModel.isReOpened.value = false
                viewModel.paymentUrlRetry.value = ""
                paymentStatus.value = "Failure"
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        println("========request " + request?.url)
        if (request?.url.toString().startsWith("intent://")) {
            try {
                val context = view!!.context
                val intent = Intent.parseUri(request?.url.toString(), Intent.URI_INTENT_SCHEME)
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing component and selector leaves only action, data and categories to
                    // choose the target activity.
                    intent.component = null
                    intent.selector = null
                    val packageManager = context.packageManager
                    val info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (info != null) {
                        context.startActivity(intent)
                    } else {
                        val fallbackUrl =
                            intent.getStringExtra("browser_fallback_url")
                        if (fallbackUrl != null) view.loadUrl(fallbackUrl)

                    }
                    return true
                }
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
        return false
    }
}
