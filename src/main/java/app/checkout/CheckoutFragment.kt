/*
 * Hosts the checkout web page for one item and sends WebView callbacks to coroutines on the view
 * model's scope and dispatcher. The item id and size come lazily from the fragment arguments and
 * go to onCreateCoroutine once the fragment is started. onViewCreated attaches the client and
 * starts observing events, and onDestroyView cancels that observer. Page-finished events and load
 * and HTTP errors are launched without waiting, while URL overrides block until the view model
 * answers.
 */
package app.checkout

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.dalterel.checkout.view.checkout.CheckoutViewModel
import com.dalterel.ui_binding.viewBinding
import databinding.FragmentCheckoutBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CheckoutFragment : CheckoutFragmentBase() {

    companion object

    val binding by viewBinding(FragmentCheckoutBinding::bind, null, null)

    val viewModel: CheckoutViewModel by viewModels()

    /**
     * Read on first use. getInt returns 0 for a missing key, so only a null arguments bundle
     * throws here.
     */
    val itemId by lazy {
        arguments?.getInt("KEY_ITEM_ID") ?: throw IllegalArgumentException("itemId cannot be null")
    }

    /**
     * This throws when the arguments or the size string is absent, since getString gives null for
     * a missing key.
     */
    val itemSize: String by lazy {
        arguments?.getString("KEY_ITEM_SIZE") ?: throw IllegalArgumentException("size cannot be null")
    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            viewModel.viewModelScope.launch(viewModel.dispatcher) { onPageLoaded(viewModel) }
        }
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Blocks until the view model has decided whether this navigation is handled by the app.
            return runBlocking {
                // Both values are read on the calling thread before any coroutine starts. Despite
                // its name, scheme holds the first path segment: "/pay/1" gives "pay", and an
                // empty path gives null.
                val hitTestType = view.hitTestResult.type
                val scheme = url.toUri().pathSegments.firstOrNull()

                // Both coroutines get the same inputs. Only this one decides the return value, and
                // the URL-change coroutine is not awaited.
                val overrideUrlLoading = viewModel.viewModelScope.async(viewModel.dispatcher) {
                    ShouldOverrideUrlCoroutine(scheme, viewModel, hitTestType, url)()
                }

                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    OnUrlChangesCoroutine(scheme, viewModel, hitTestType, url)()
                }

                // Returning true tells the WebView that the app handled the URL, and false lets
                // the WebView load it.
                overrideUrlLoading.await()
            }
        }
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // A null request is treated as an error outside the main frame.
            val isForMainFrame = request?.isForMainFrame ?: false
            val errorCode = error?.errorCode
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                onPageError(isForMainFrame, errorCode, viewModel)
            }
        }
        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            val statusCode = errorResponse?.statusCode
            val reasonPhrase = errorResponse?.reasonPhrase
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                httpErrorCoroutine(statusCode, reasonPhrase)
            }
        }
    }

    private var pendingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read only once the fragment is started. The inner launch runs in the
        // view model's scope, so it is not tied to this lifecycle.
        lifecycleScope.launchWhenStarted {
            val id = itemId
            val size = itemSize
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.onCreateCoroutine(id, size)
            }
        }
    }


    override fun onDestroyView() {
        pendingJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.checkoutWebView) {
            // The qualified name is needed because inside with() a bare webViewClient would refer
            // to the WebView's own property.
            webViewClient = this@CheckoutFragment.webViewClient
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }

        // The job is kept so onDestroyView can cancel it, and each recreated view replaces it.
        pendingJob = lifecycleScope.launchWhenStarted {
            observeEventCoroutine()
        }
    }
}
