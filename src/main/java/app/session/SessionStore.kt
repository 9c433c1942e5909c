package app.session

import android.webkit.CookieManager
import app.device2.DeviceIdFetcher

/**
 * Cookies of the web pages the app opens (checkout and other web views) on the API host. They
 * carry the same session and device ids that DeviceInfoInterceptor sends as headers, so a page
 * opened in the app belongs to the app's session.
 */
class SessionStore(
    private val sessionIdProvider: SessionIdProvider,
    private val deviceIdProvider: DeviceIdFetcher,
    private val baseUrl: String,
) {
    /**
     * Suspends while both ids are read; the cookies are written to disk before it returns.
     */
    suspend fun initCookies() {
        val sessionId = sessionIdProvider.getSessionId()
        val deviceId = deviceIdProvider.fetchDeviceId()
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(baseUrl, "Fensalor-Session-Id=$sessionId")
        cookieManager.setCookie(baseUrl, "Fensalor-Device-Id=$deviceId")
        cookieManager.flush()
    }
}
