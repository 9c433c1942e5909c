/*
 * Gives a RecyclerView one zoomable PhotoView page for each URL in imageUrls, loading each image
 * through Coil. It reports zoom changes to zoomListener. After replacing imageUrls, callers must
 * notify the adapter themselves.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import com.github.chrisbanes.photoview.PhotoView
import com.dalterel.lystapp.R
import coil.request.ImageRequest

internal class ImageGalleryAdapter : RecyclerView.Adapter<ImageViewHolder>() {
    var imageUrls: List<String> = listOf()
    var zoomListener: ((Boolean) -> Unit)? = null

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_image_gallery, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val url = imageUrls[position]
        // The listener is read when the page is bound, so a listener assigned later only reaches
        // pages bound after that.
        val scaleChangeListener = zoomListener
        holder.itemView.apply {
            // The root of item_image_gallery must be a PhotoView, or this cast throws.
            this as PhotoView
            // Passes true while the page is zoomed past its minimum scale, for example 1.5 against
            // 1.0, and false once it is back at the minimum.
            setOnScaleChangeListener { _, _, _ ->
                scaleChangeListener?.invoke(scale > minimumScale)
            }
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(url)
                    .target(this)
                    .build()
            )
        }
    }
}
