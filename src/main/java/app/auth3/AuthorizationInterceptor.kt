/*
 * Adds an Authorization header of the form "<type> <token>" from the token source to each request
 * passing through this OkHttp interceptor. A missing or rejected token calls logout and fails the
 * call before any network traffic, while a failed refresh only fails it. A 401 reply also calls
 * logout but is still returned to the caller.
 */
package app.auth3

import logout.LogoutHandler
import app.auth2.AuthTokenSource
import app.auth2.TokenResult
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AuthorizationInterceptor(
    private val tokenProvider: AuthTokenSource,
    private val tokenStore: LogoutHandler
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // OkHttp calls intercept synchronously, so runBlocking runs the token lookup and blocks
        // this thread until it returns.
        return runBlocking {
            when (val result = tokenProvider.getToken()) {
                TokenResult.NoToken -> {
                    tokenStore.logout()
                    throw IOException("Missing token")
                }
                is TokenResult.Rejected -> {
                    // reject
                    tokenStore.logout()
                    throw IOException("Invalid refresh token")
                }
                is TokenResult.RefreshFailed -> {
                    // just fail
                    throw IOException(result.exception)
                }
                is TokenResult.Success -> {
                    val requestBuilder: Request.Builder = chain.request().newBuilder().apply {
                        header(
                            "Authorization",
                            "${result.type} ${result.authToken}"
                        )
                    }
                    // OkHttp3Instrumentation.build builds the request through New Relic's OkHttp
                    // instrumentation instead of calling build directly.
                    val response = chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
                    if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        tokenStore.logout()
                    }
                    response
                }
            }
        }
    }
}
