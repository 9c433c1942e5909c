/*
 * A RecyclerView list adapter whose mode is fixed at construction by viewType: 0 shows user
 * generated lists with a title and three thumbnails, and 1 shows carousel images loaded from URL
 * strings. The mode picks the diff callback, the view holder that onCreateViewHolder builds and
 * how holders are bound. It also decides whether attach and detach hand a carousel listener to
 * holders. The untyped listener field is cast to the type the mode expects, so a value of any
 * other type throws ClassCastException at creation, attach or bind.
 */
package ui.media

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.device.ViewFinder
import app.ui.binding.LayoutBinding
import app.ui.hilt.CarouselClickListener
import app.ui.hilt.CarouselClickedListener
import app.ui.hilt.ImageViewHolder
import app.ui.hilt.StringDiffCallback
import userlists.UiUserGeneratedList as UserGeneratedList
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import ui.binding.ItemUserGeneratedBinding
import ui.listeners.ItemClickCallback

/**
 * Shows user generated lists when [viewType] is 0, and product detail images when it is 1.
 */
class MediaAdapter(private val viewType: Int) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        // The image mode's items are image URLs, compared as strings.
        @Suppress("UNCHECKED_CAST")
        if (viewType == 1) StringDiffCallback as DiffUtil.ItemCallback<Any> else ItemDiffCallback()
    ) {

    /** Click callback; an [ItemClickCallback] or a [CarouselClickedListener], depending on [viewType]. */
    var listener: Any? = null

    /**
     * This branches on the adapter's own mode, not on the per-item viewType parameter, so every
     * row in one adapter gets the same kind of holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_user_generated, parent, false)
                // Tracks the first required child view that is missing.
                var missingId = R.id.userGeneratedBottomThumbnail
                val bottomThumbnail =
                    ViewFinder.findChildViewById(R.id.userGeneratedBottomThumbnail, view) as AppCompatImageView?
                if (bottomThumbnail != null) {
                    // missingId moves forward just before each lookup, so when a lookup returns
                    // null it names exactly that view; for example, if the guideline is absent,
                    // missingId is userGeneratedGuideline when control falls through.
                    missingId = R.id.userGeneratedDescription
                    if (ViewFinder.findChildViewById(R.id.userGeneratedDescription, view) as MaterialTextView? != null) {
                        missingId = R.id.userGeneratedGuideline
                        // The guideline, description and thumbnail container are only checked for
                        // presence; the binding built below gets the root, three thumbnails and
                        // the title.
                        if (ViewFinder.findChildViewById(R.id.userGeneratedGuideline, view) as Guideline? != null) {
                            missingId = R.id.userGeneratedLeftThumbnail
                            val leftThumbnail =
                                ViewFinder.findChildViewById(R.id.userGeneratedLeftThumbnail, view) as AppCompatImageView?
                            if (leftThumbnail != null) {
                                missingId = R.id.userGeneratedThumbnailContainer
                                if (ViewFinder.findChildViewById(R.id.userGeneratedThumbnailContainer, view) as ConstraintLayout? != null) {
                                    missingId = R.id.userGeneratedTitle
                                    val title =
                                        ViewFinder.findChildViewById(R.id.userGeneratedTitle, view) as MaterialTextView?
                                    if (title != null) {
                                        missingId = R.id.userGeneratedTopThumbnail
                                        val topThumbnail =
                                            ViewFinder.findChildViewById(R.id.userGeneratedTopThumbnail, view) as AppCompatImageView?
                                        if (topThumbnail != null) {
                                            // This is reached only when all seven lookups succeed;
                                            // the root is cast to ConstraintLayout, so a layout
                                            // with another root type throws ClassCastException.
                                            return UserGeneratedViewHolder(
                                                ItemUserGeneratedBinding(
                                                    view as ConstraintLayout,
                                                    bottomThumbnail,
                                                    leftThumbnail,
                                                    title,
                                                    topThumbnail
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any failed lookup falls through the nested ifs to here, and getResourceName
                // turns the numeric id into a readable name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_details_image_carousel, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The carousel item's root view is itself the image, so it is passed as both view
                // arguments of the binding.
                val imageView = view as AppCompatImageView
                ImageViewHolder(
                    LayoutBinding(imageView, imageView, 2),
                    listener as CarouselClickedListener?
                )
            }
        }
    }

    /**
     * In carousel mode the listener is set again on every attach, so a listener assigned to the
     * adapter after holders were created still reaches them.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (viewType) {
            1 -> (holder as ImageViewHolder).also {
                super.onViewAttachedToWindow(it)
                it.listener = listener as CarouselClickedListener?
            }
            else -> super.onViewAttachedToWindow(holder)
        }
    }

    /**
     * Clearing the listener on detach pairs with setting it again on attach, so off-screen
     * carousel holders hold no callback.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (viewType) {
            1 -> (holder as ImageViewHolder).also {
                super.onViewDetachedFromWindow(it)
                it.listener = null
            }
            else -> super.onViewDetachedFromWindow(holder)
        }
    }

    /**
     * The holder casts match what onCreateViewHolder builds for the same mode:
     * UserGeneratedViewHolder for 0, ImageViewHolder otherwise.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> onBindUserGenerated(holder as UserGeneratedViewHolder, position)
            else -> onBindImages(holder as ImageViewHolder, position)
        }
    }

    /**
     * Items in this mode are URL strings; the click listener captures the holder and the bound
     * position, and Coil loads the URL asynchronously into the same view.
     */
    private fun onBindImages(holder: ImageViewHolder, position: Int) {
        val url = getItem(position) as String

        (holder.binding.extra as AppCompatImageView).setOnClickListener(
            CarouselClickListener(
                holder,
                position
            )
        )

        val image = holder.binding.extra as AppCompatImageView
        Coil.imageLoader(image.context).enqueue(
            ImageRequest.Builder(image.context)
                .data(url)
                .apply { target(image) }
                .build()
        )
    }

    /**
     * Product images go by index: 0 to the left, 1 to the top and 2 to the bottom thumbnail.
     * getOrNull yields null for a missing index or a null productImages, so a list with one image
     * gives the top and bottom requests null data.
     */
    private fun onBindUserGenerated(holder: UserGeneratedViewHolder, position: Int) {
        val item = getItem(position) as UserGeneratedList
        // In this mode the listener must be null or an ItemClickCallback, or this cast throws on
        // every bind.
        val listener = listener as ItemClickCallback?

        holder.binding.userGeneratedTitle.text = item.title

        val firstImage = item.productImages?.getOrNull(0)
        val secondImage = item.productImages?.getOrNull(1)
        val thirdImage = item.productImages?.getOrNull(2)

        Coil.imageLoader(holder.binding.userGeneratedLeftThumbnail.context).enqueue(
            ImageRequest.Builder(holder.binding.userGeneratedLeftThumbnail.context)
                .data(firstImage)
                .apply { target(holder.binding.userGeneratedLeftThumbnail) }
                .placeholder(R.color.neutral_1)
                .build()
        )

        Coil.imageLoader(holder.binding.userGeneratedTopThumbnail.context).enqueue(
            ImageRequest.Builder(holder.binding.userGeneratedTopThumbnail.context)
                .data(secondImage)
                .apply { target(holder.binding.userGeneratedTopThumbnail) }
                .placeholder(R.color.neutral_1)
                .build()
        )

        Coil.imageLoader(holder.binding.userGeneratedBottomThumbnail.context).enqueue(
            ImageRequest.Builder(holder.binding.userGeneratedBottomThumbnail.context)
                .data(thirdImage)
                .apply { target(holder.binding.userGeneratedBottomThumbnail) }
                .placeholder(R.color.neutral_1)
                .build()
        )

        holder.binding.root.setOnClickListener(UserGeneratedClickListener(0, listener, item))
    }
}
