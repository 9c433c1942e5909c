package app.productdetails2

import android.content.Context
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.PrefHelper
import io.branch.referral.util.LinkProperties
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
        shareLinkBuilder.addQueryParameter("\$lystCustomerID", userId)

        // Content
        val buo = LinkProperties()
        buo.addControlParameter("\$deeplink_path", shareLinkBuilder.toString())
        buo.addControlParameter("\$desktop_url", shareLinkBuilder.toString())
        data.imageUrl?.let { buo.addControlParameter("\$og_image_url", it) }
        buo.addControlParameter("\$og_title", data.title)

        // Share Attributes
        buo.setChannel("referral")
        buo.setFeature("share")
        buo.setCampaign("share pdp")

        val builder = BranchUniversalObject()
        val branchLinkCallback = BranchLinkCallback(continuation)
        // Branch adds the "source" parameter itself. With tracking off, Branch makes no request:
        // the link is built here (the long link), and the url, possibly null, goes to the
        // callback directly.
        if (PrefHelper.getInstance(context).getBool("bnc_tracking_state")) {
            branchLinkCallback.onLinkCreate(builder.getShortUrl(context, buo, false), null)
        } else if (Branch.getInstance() != null) {
            // Here the result arrives through the callback: Branch's server makes the short link,
            // or the long link comes with an error when it can't.
            builder.generateShortUrl(context, buo, branchLinkCallback, true)
        } else {
            // No Branch: fail at once so the caller does not wait forever.
            continuation.resume(ShareLinkResult.Failure)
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

    private class BranchLinkCallback(val continuation: Continuation<ShareLinkResult>) : Branch.BranchLinkCreateListener {
        override fun onLinkCreate(url: String?, error: BranchError?) {
            if (error == null) {
                // A null error counts as success, and url must then be non-null.
                continuation.resume(ShareLinkResult.Success(url!!))
            } else {
                continuation.resume(ShareLinkResult.Failure)
            }
        }
    }
}
