/*
 * The outcome of making a share link: Success carries the short url, and Failure carries nothing.
 */
package app.productdetails2

sealed class ShareLinkResult {
    data class Success(val shortUrl: String) : ShareLinkResult()
    object Failure : ShareLinkResult()
}
