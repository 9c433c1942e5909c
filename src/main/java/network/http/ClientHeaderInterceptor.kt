/*
 * Runs on each OkHttp call, copying the request through newBuilder and passing the copy down the
 * chain, so the original Request object is left unchanged.
 */
package network.http

import config.UglItemMapper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor adds the client, client version and client platform headers
 * to requests that do not already carry them.
 */
class ClientHeaderInterceptor(private val config: UglItemMapper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequestBuilder = request.newBuilder()

        // Each check reads the original request, so a header set by the caller wins and the fixed
        // value is used only as a default.
        if (request.headers["X-Lyst-Client"] == null) {
            newRequestBuilder.header(
                "X-Lyst-Client",
                "Acme/2.20.0/Android"
            )
        }

        if (request.headers["X-Lyst-Client-Version"] == null) {
            newRequestBuilder.header("X-Lyst-Client-Version", "2.20.0")
        }

        if (request.headers["X-Lyst-Client-Platform"] == null) {
            newRequestBuilder.header("X-Lyst-Client-Platform", "Android")
        }

        return chain.proceed(newRequestBuilder.build())
    }
}
