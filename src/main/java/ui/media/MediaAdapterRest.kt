package ui.media

// The product-image kind (viewType 1) of MediaAdapter, moved here unchanged: it waits on the product
// details carousel (ImageViewHolder, CarouselClickListener, CarouselClickedListener). Kept in a comment (a new
// file can't join build-excludes.txt from a helper's branch); move it back into MediaAdapter once those compile.
//
/*
// In MediaAdapter's constructor: ListAdapter<Any, RecyclerView.ViewHolder>(
//        if (viewType == 1) StringDiffCallback else ItemDiffCallback()
//    )
//
// In onCreateViewHolder's when (this.viewType):
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_details_image_carousel, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The carousel layout's root must itself be an AppCompatImageView; any other root
                // throws ClassCastException here.
                val imageView = view as AppCompatImageView
                // The listener is read when the holder is created; one set later reaches the
                // holder through onViewAttachedToWindow.
                ImageViewHolder(
                    LayoutBinding(imageView, imageView, 2),
                    listener as CarouselClickedListener?
                )
            }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (viewType) {
            // Reassigning on every attach picks up a listener set or replaced after the holder was
            // created.
            1 -> (holder as ImageViewHolder).also {
                super.onViewAttachedToWindow(it)
                it.listener = listener as CarouselClickedListener?
            }
            else -> super.onViewAttachedToWindow(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (viewType) {
            // Clearing on detach leaves off-screen holders without a reference to the listener.
            1 -> (holder as ImageViewHolder).also {
                super.onViewDetachedFromWindow(it)
                it.listener = null
            }
            else -> super.onViewDetachedFromWindow(holder)
        }
    }

    private fun onBindImages(holder: ImageViewHolder, position: Int) {
        // In mode 1 every item must be a String used as the image data; any other type throws
        // ClassCastException.
        val url = getItem(position) as String

        (holder.binding.extra as AppCompatImageView).setOnClickListener(
            CarouselClickListener(
                holder,
                position
            )
        )

        // The click listener above captures this bind's position, so it is rebuilt on every bind.
        val image = holder.binding.extra as AppCompatImageView
        Coil.imageLoader(image.context).enqueue(
            ImageRequest.Builder(image.context)
                .data(url)
                .apply { target(image) }
                .build()
        )
    }


// In onBindViewHolder's when (viewType):
//            else -> onBindImages(holder as ImageViewHolder, position)
*/
