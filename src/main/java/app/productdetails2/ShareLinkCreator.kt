/*
 * Turns a product share section into a ShareLinkResult, suspending until the result is ready.
 */
package app.productdetails2

interface ShareLinkCreator {
    suspend fun createShortUrl(data: ProductShareUiSection): ShareLinkResult
}
