/*
 * Routes image requests from Braze through the Coil image loader that the context provides.
 * Requests tied to a view go to Coil's ImageView load extension, which returns without waiting.
 * Requests for a bitmap build an ImageRequest, run it to completion under runBlocking, and turn
 * the resulting drawable into a Bitmap. One offline flag, set through setOffline, is read each
 * time a request is built.
 */
package app.di

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.ImageView
import coil.imageLoader
import coil.load
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.braze.enums.BrazeViewBounds
import com.braze.images.IBrazeImageLoader
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessage
import kotlinx.coroutines.runBlocking

// Braze's images (in-app messages, content cards, push) go through the app's Coil image loader.
class CoilBrazeImageLoader : IBrazeImageLoader {
    // While Braze is offline, images come from Coil's caches only.
    private var isOffline = false

    /**
     * A getter, so each request takes the current flag. When offline, Coil's network access is
     * disabled and only cached copies can satisfy the load.
     */
    private val networkPolicy get() = if (isOffline) CachePolicy.DISABLED else CachePolicy.ENABLED

    override fun renderUrlIntoInAppMessageView(
        context: Context,
        inAppMessage: IInAppMessage,
        imageUrl: String,
        imageView: ImageView,
        viewBounds: BrazeViewBounds?,
    ) {
        // viewBounds is not passed on, so sizing is left to Coil.
        imageView.load(imageUrl) { networkCachePolicy(networkPolicy) }
    }

    override fun renderUrlIntoCardView(
        context: Context,
        card: Card,
        imageUrl: String,
        imageView: ImageView,
        viewBounds: BrazeViewBounds?,
    ) {
        imageView.load(imageUrl) { networkCachePolicy(networkPolicy) }
    }

    // Braze asks for these bitmaps off the main thread, so the load may block.
    override fun getPushBitmapFromUrl(
        context: Context,
        extras: Bundle?,
        imageUrl: String,
        viewBounds: BrazeViewBounds?,
    ): Bitmap? = runBlocking { getBitmap(context, imageUrl) }

    /**
     * Uses the same blocking path as push bitmaps, and gives null when Coil reports an error.
     */
    override fun getInAppMessageBitmapFromUrl(
        context: Context,
        inAppMessage: IInAppMessage,
        imageUrl: String,
        viewBounds: BrazeViewBounds?,
    ): Bitmap? = runBlocking { getBitmap(context, imageUrl) }

    /**
     * Loads already started keep the policy they were built with.
     */
    override fun setOffline(isOffline: Boolean) {
        this.isOffline = isOffline
    }

    private suspend fun getBitmap(context: Context, url: String): Bitmap? {
        val loader = context.imageLoader
        // Hardware bitmaps are turned off so the result can be drawn into a software Canvas or
        // have its pixels read.
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false) // Disable hardware bitmaps
            .networkCachePolicy(networkPolicy)
            .build()

        // An error gives null. A success gives a Bitmap at the drawable's intrinsic size.
        return when (val result = loader.execute(request)) {
            is SuccessResult -> result.drawable.let { drawable ->
                val intrinsicWidth = drawable.intrinsicWidth
                val intrinsicHeight = drawable.intrinsicHeight

                if (drawable is BitmapDrawable) {
                    val bitmap = requireNotNull(drawable.bitmap) { "bitmap is null" }
                    // If Coil decoded at 400x300 but the drawable reports 200x150, a scaled copy
                    // is made. Equal sizes return the drawable's own bitmap without a copy.
                    if (intrinsicWidth != bitmap.width || intrinsicHeight != bitmap.height) {
                        Bitmap.createScaledBitmap(bitmap, intrinsicWidth, intrinsicHeight, true)
                    } else {
                        bitmap
                    }
                } else {
                    // Other drawables are rasterized: their bounds are saved, they are drawn at
                    // 0,0 with their intrinsic size into a new ARGB_8888 bitmap, and then the
                    // bounds are put back.
                    val originalBounds = drawable.bounds
                    val oLeft = originalBounds.left
                    val oTop = originalBounds.top
                    val oRight = originalBounds.right
                    val oBottom = originalBounds.bottom

                    val checkBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)

                    drawable.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        draw(Canvas(checkBitmap))
                        // Restoring the bounds leaves the drawable as it was for anyone else
                        // holding it.
                        setBounds(oLeft, oTop, oRight, oBottom)
                    }
                    checkBitmap
                }
            }

            is ErrorResult -> null
        }
    }
}
