package app.di

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class CoilBrazeImageLoader {
    /**
     * Returns null on an ErrorResult. Throws if a BitmapDrawable holds no bitmap.
     */
    private suspend fun getBitmap(context: Context, url: String): Bitmap? {
        val loader = context.imageLoader
        // A software bitmap lets the result be scaled and read on the CPU.
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false) // Disable hardware bitmaps
            .build()

        return when (val result = loader.execute(request)) {
            is SuccessResult -> result.drawable.let { drawable ->
                val intrinsicWidth = drawable.intrinsicWidth
                val intrinsicHeight = drawable.intrinsicHeight

                if (drawable is BitmapDrawable) {
                    val bitmap = requireNotNull(drawable.bitmap) { "bitmap is null" }
                    // Matches the bitmap to the drawable's intrinsic size, e.g. a 200x200 bitmap
                    // with intrinsic size 100x100 is rescaled to 100x100.
                    if (intrinsicWidth != bitmap.width || intrinsicHeight != bitmap.height) {
                        Bitmap.createScaledBitmap(bitmap, intrinsicWidth, intrinsicHeight, true)
                    } else {
                        bitmap
                    }
                } else {
                    val originalBounds = drawable.bounds
                    val oLeft = originalBounds.left
                    val oTop = originalBounds.top
                    val oRight = originalBounds.right
                    val oBottom = originalBounds.bottom

                    // A drawable without an intrinsic size reports -1 here, and createBitmap
                    // throws on it.
                    val checkBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)

                    drawable.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        draw(Canvas(checkBitmap))
                        // Restores the caller's bounds after drawing so the drawable's layout is
                        // unchanged.
                        setBounds(oLeft, oTop, oRight, oBottom)
                    }
                    checkBitmap
                }
            }

            is ErrorResult -> null
        }
    }
}
