/*
 * Stamps device and session id headers on each OkHttp request, fetching both ids anew for every
 * call.
 */
package network.http

import app.device2.DeviceIdFetcher
import app.session.SessionIdProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class DeviceInfoInterceptor(
    private val sessionIdProvider: SessionIdProvider,
    private val deviceIdProvider: DeviceIdFetcher
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the calling OkHttp thread until each suspend fetch returns.
        val deviceId = runBlocking { deviceIdProvider.fetchDeviceId().toString() }
        val sessionId = runBlocking { sessionIdProvider.getSessionId().toString() }

        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()

        // header() replaces any existing value rather than adding a second one.
        requestBuilder.header("Fensalor-Device-Id", deviceId)
        requestBuilder.header("Fensalor-Session-Id", sessionId)

        return chain.proceed(requestBuilder.build())
    }
}
