package com.dalterel.native_checkout.authentication.view

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.WebViewBinding
import app.checkout.auth.PurchaseAuthenticationBaseFragment
import app.checkout.auth.PurchaseRefreshListener
import app.checkout.auth.PurchaseScrollListener
import app.checkout.auth.firstLaunch
import app.checkout.auth.logHttpError
import app.checkout.auth.observeEvents
import app.checkout.auth.observeState
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The purchase authentication step (the card issuer's secure challenge) that the review opens when
 * placing the order needs it: the challenge page ("url3DSecureChallenge") in a web view while the
 * view model waits for the purchase's outcome, then back to the review.
 */
class PurchaseAuthenticationFragment : PurchaseAuthenticationBaseFragment(R.layout.fragment_purchase_authentication) {

    val viewModel: PurchaseAuthenticationViewModel by viewModels()
    val binding by viewBinding(WebViewBinding::bind)

    /** The error snackbar shown last, dismissed with the view. */
    var snackbar: Snackbar? = null
    private var stateJob: Job? = null
    private var eventsJob: Job? = null
    private var launched = false

    private val webViewClient = object : WebViewClient() {
        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, response)
            viewModel.logHttpError(response?.statusCode, response?.reasonPhrase)
        }
    }

    override fun onDestroyView() {
        stateJob?.cancel()
        eventsJob?.cancel()
        snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.webViewClient = webViewClient
        binding.webView.settings.javaScriptEnabled = true
        binding.refreshLayout.setOnRefreshListener(PurchaseRefreshListener(this))
        binding.refreshLayout.viewTreeObserver.addOnScrollChangedListener(PurchaseScrollListener(binding))

        // The collectors start at once, so the page the first launch asks for reaches the web view.
        eventsJob = lifecycleScope.launch { observeEvents() }
        stateJob = lifecycleScope.launch { observeState() }
        if (!launched) {
            launched = true
            lifecycleScope.launch { viewModel.firstLaunch() }
        }
    }
}
