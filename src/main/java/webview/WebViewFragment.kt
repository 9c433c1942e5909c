/*
 * Shows the URL passed in the fragment arguments in a JavaScript-enabled WebView inside a
 * swipe-to-refresh layout. The WebViewClient writes the loading flag into viewModel.state and
 * hands page and HTTP errors to coroutines in the view model's scope on its dispatcher.
 * onViewCreated starts two collectors: one loads URLs or shows a retry snackbar for each event,
 * the other drives the refresh spinner from the view state. onDestroyView cancels both collectors
 * and dismisses the last snackbar, so nothing touches a binding that no longer exists.
 */
package webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.dalterel.feature_webview.view.WebViewException
import com.dalterel.feature_webview.view.WebViewViewModel
import com.dalterel.lystapp.R
import databinding.FragmentWebviewBinding
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.LogRegistry

class WebViewFragment : InjectedFragment() {

    /**
     * Assigned in onViewCreated and cancelled in onDestroyView, so a recreated view never keeps
     * collectors from the previous one.
     */
    private var stateJob: Job? = null
    private var eventsJob: Job? = null
    /**
     * Holds the most recently shown snackbar so onDestroyView can dismiss it.
     */
    private var snackbar: Snackbar? = null

    private val viewModel: WebViewViewModel by viewModels()
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // copy changes only isLoading and keeps the url and any other fields of the current
            // state.
            viewModel.state.value = viewModel.state.value.copy(isLoading = false)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            viewModel.state.value = viewModel.state.value.copy(isLoading = true)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // A null request is treated as not being for the main frame.
            val isForMainFrame = request?.isForMainFrame ?: false
            val errorCode = error?.errorCode
            val description = error?.description
            // Runs in the view model's scope rather than the view's, so the handling continues
            // even if the view goes away first.
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                onPageError(isForMainFrame, errorCode, viewModel, description)
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            response: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, response)
            // Ignores HTTP errors on subresources such as images, and on a null request, since
            // null != true.
            if (request?.isForMainFrame != true) return
            val statusCode = response?.statusCode
            val reasonPhrase = response?.reasonPhrase
            // Logs the failure, shows a generic error and stops the loading indicator
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                val description =
                    "Web resource loading error. error code: $statusCode description: $reasonPhrase"
                LogRegistry.error("WebViewModel", WebViewException(description))
                val errorMessage = viewModel.strings.getString(R.string.error_generic)
                viewModel.events.emit(WebViewEvent.SnackbarError(errorMessage))
                viewModel.state.value = viewModel.state.value.copy(isLoading = false)
            }
        }
    }
    /**
     * Read lazily on first use in onViewCreated; if the key is missing, !! throws a
     * NullPointerException.
     */
    private val pageUrl: String by lazy { arguments?.getString(PAGE_URL_KEY)!! }
    private val scrollListener = ScrollEnabledListener(this)
    val binding by viewBinding(FragmentWebviewBinding::bind)

    override fun onDestroyView() {
        stateJob?.cancel()
        eventsJob?.cancel()
        snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                // Up pops this fragment only when the back stack has entries; returning false lets
                // the activity handle Up otherwise.
                if (parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStack()
                    true
                } else false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        (activity as AppCompatActivity).supportActionBar?.title = null

        with(binding.webView) {
            // The qualified this is needed because inside with() the bare name would refer to the
            // WebView's own webViewClient property.
            this.webViewClient = this@WebViewFragment.webViewClient
            settings.javaScriptEnabled = true
        }

        with(binding.webViewSwipeRefresh) {
            setOnRefreshListener { viewModel.viewModelScope.launch(viewModel.dispatcher) { onRefresh(viewModel) } }
            // Added on the view tree observer and removed on detach below, so the listener does
            // not outlive the layout.
            viewTreeObserver.addOnScrollChangedListener(scrollListener)

            // Stop listening for scroll changes once the layout leaves the window
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    // Unregisters itself so the cleanup runs once.
                    removeOnAttachStateChangeListener(this)
                    binding.webViewSwipeRefresh.viewTreeObserver
                        .removeOnScrollChangedListener(scrollListener)
                }
            })
        }

        // Collection pauses while the lifecycle is below STARTED, and the job is cancelled in
        // onDestroyView.
        eventsJob = lifecycleScope.launchWhenStarted {
            viewModel.sharedEvents.collect { event ->
                when (event) {
                    is WebViewEvent.OpenUrl -> binding.webView.loadUrl(event.url)
                    is WebViewEvent.SnackbarError -> showRetrySnackbar(event.message)
                }
            }
        }

        stateJob = lifecycleScope.launchWhenStarted {
            // The spinner mirrors isLoading, so page loads and manual refreshes both show it.
            viewModel.viewState.collect { state ->
                binding.webViewSwipeRefresh.isRefreshing = state.isLoading
            }
        }

        // The initial load is started with the same view model scope and dispatcher as the refresh
        // and error handlers.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { onViewCreated(viewModel, pageUrl) }
    }

    private fun showRetrySnackbar(message: String) {
        // LENGTH_INDEFINITE keeps the snackbar up until Retry is tapped or onDestroyView dismisses
        // it.
        val snackbar = Snackbar.make(binding.webView, message, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(R.string.dialog_no_internet_retry) {
            // Retry takes the same path as a swipe refresh.
            viewModel.viewModelScope.launch(viewModel.dispatcher) { onRefresh(viewModel) }
        }
        this.snackbar = snackbar
        snackbar.show()
    }

    companion object {
        /**
         * Argument key callers must set to the page URL before the view is created.
         */
        const val PAGE_URL_KEY = "PAGE_URL_KEY"
    }
}
