/*
 * Calls the resolver API and maps the outcome onto DeeplinkResolveResult, so callers get a value
 * instead of network or parsing exceptions.
 */
package deeplink.data

import com.google.gson.JsonSyntaxException
import deeplink.data.DeeplinkResolveResult.InvalidResponse
import deeplink.data.DeeplinkResolveResult.NetworkError
import deeplink.data.DeeplinkResolveResult.Success
import java.io.IOException

class DeeplinkResolverRepository(private val api: DeeplinkApi) {

    suspend fun resolveDeeplink(originUrl: String): DeeplinkResolveResult =
        try {
            val response = api.resolve(originUrl)
            // Any non-2xx status becomes InvalidResponse; a 2xx body's fields are copied into
            // Success unchanged, nulls included.
            if (response.isSuccessful) {
                val responseJson = response.body()!!
                Success(
                    location = responseJson.location,
                    type = responseJson.type,
                    params = responseJson.params,
                    referrer = responseJson.referrer
                )
            } else {
                InvalidResponse
            }
        } catch (e: IOException) {
            // Other exception types are not caught and reach the caller.
            NetworkError
        } catch (e: JsonSyntaxException) {
            InvalidResponse
        }
}
