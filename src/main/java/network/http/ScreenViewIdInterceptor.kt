package network.http

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import session.SessionWriter

/**
 * Interceptor adds the Fensalor-Screen-View-Id header to selected
 * product-related API calls, i.e. requests whose URL contains one of [screenPathPrefixes].
 */

internal class ScreenViewIdInterceptor(private val screenViewProvider: SessionWriter) : Interceptor {

    /**
     * Each entry is matched as a substring anywhere in the full URL, including the host and query,
     * not only at the start of the path.
     */
    private val screenPathPrefixes = listOf(
        "lyst.commercial/category", // category
        "checkout/shipping/status", // checkout
        "checkout/delivery/status", // checkout
        "checkout/purchase/status", // checkout
        "components/screens/product_screen", // product screen, similar recs, main recs
        "browse_by/lyst.commercial/product", // product screen, similar recs
        "browse_by/lyst.commercial/product", // product screen, similar recs
        "components/feeds/", // foryou
        "components/screens/browse_by/lyst.commercial/", // "browse by" API calls
    )

    override fun intercept(chain: Interceptor.Chain): Response {

        // Read on every request, even when no entry matches.
        val viewId = screenViewProvider.readSession().lastScreenView.toString()
        val originalRequest = chain.request()

        val requestBuilder: Request.Builder = originalRequest.newBuilder()

        // One match is enough. header() replaces any existing value of the same name.
        if (screenPathPrefixes.any { originalRequest.url.toString().contains(it) }) {
            requestBuilder.header("Fensalor-Screen-View-Id", viewId)
        }

        return chain.proceed(requestBuilder.build())
    }
}
