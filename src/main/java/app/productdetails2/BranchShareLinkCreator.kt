package app.productdetails2

import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.HttpUrl.Companion.toHttpUrl

class BranchShareLinkCreator(private val context: Context) : ShareLinkCreator {

    /**
     * Every path must resume the continuation exactly once; a second resume throws, and no resume
     * leaves the caller suspended.
     */
    override suspend fun createShortUrl(data: ProductShareUiSection): ShareLinkResult =
        suspendCoroutine { continuation ->
        val userId = encode(data.userId)
        val shareLinkBuilder = data.shareUrl.toHttpUrl()
            .newBuilder()
        shareLinkBuilder.a("\$lystCustomerID", userId)

        // Content
        val buo = pv.c_2()
        buo.e["\$deeplink_path"] = shareLinkBuilder.toString()
        buo.e["\$desktop_url"] = shareLinkBuilder.toString()
        buo.e["\$og_image_url"] = data.imageUrl
        buo.e["\$og_title"] = data.title

        // Share Attributes
        buo.f = "referral"
        buo.b = "share"
        buo.g = "share pdp"

        val builder = nv.a_2()
        val branchLinkCallback = BranchLinkCallback(continuation)
        // On this path no callback goes into the config; the resulting url, possibly null, is
        // handed to the callback directly below.
        if (ov.a0_2.h(context).c("bnc_tracking_state")) {
            val shareLinkConfig = builder.c(context, buo)
            val url = shareLinkConfig.i?.let { linkGenerator ->
                val additionalParams = (shareLinkConfig.a ?: JSONObject()).let { params ->
                    try {
                        // A failed put is only logged; the params are still used.
                        params.put("source", "android")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    params
                }

                val branchLinkConfig = ov.d0_2(
                    shareLinkConfig.j,
                    shareLinkConfig.f,
                    shareLinkConfig.g,
                    shareLinkConfig.h,
                    shareLinkConfig.b,
                    shareLinkConfig.c,
                    shareLinkConfig.d,
                    shareLinkConfig.e,
                    additionalParams,
                    null,
                    false
                )
                linkGenerator.g(branchLinkConfig)
            }
            branchLinkCallback.a(url, null)
        } else {
            val shareLinkConfig = builder.c(context, buo)
            val linkGenerator = shareLinkConfig.i
            if (linkGenerator != null) {
                val additionalParams = (shareLinkConfig.a ?: JSONObject()).let { params ->
                    try {
                        params.put("source", "android")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    params
                }

                // Here the callback is attached, so the result arrives through BranchLinkCallback
                // rather than a direct call.
                val branchLinkConfig = ov.d0_2(
                    shareLinkConfig.j,
                    shareLinkConfig.f,
                    shareLinkConfig.g,
                    shareLinkConfig.h,
                    shareLinkConfig.b,
                    shareLinkConfig.c,
                    shareLinkConfig.d,
                    shareLinkConfig.e,
                    additionalParams,
                    branchLinkCallback,
                    true
                )
                linkGenerator.g(branchLinkConfig)
            } else {
                // No generator: fail at once so the caller does not wait forever.
                continuation.resume(ShareLinkResult.Failure)
            }
        }
    }

    /**
     * Kotlin's toByteArray defaults to UTF-8, so the same id always gives the same hash.
     */
    private fun encode(userId: String): String {
        val bytes = MessageDigest.getInstance("SHA-256")
            .digest(userId.toByteArray())
        // Each byte becomes two lowercase hex digits, so 32 digest bytes give a 64-character
        // string.
        return bytes.fold("") { str, it -> str + "%02x".format(it) }
    }

    private class BranchLinkCallback(val continuation: Continuation<ShareLinkResult>) : ov.c_2.b_2 {
        override fun a(url: String?, error: ov.f_2?) {
            if (error == null) {
                // A null error counts as success, and url must then be non-null.
                continuation.resume(ShareLinkResult.Success(url!!))
            } else {
                continuation.resume(ShareLinkResult.Failure)
            }
        }
    }
}
