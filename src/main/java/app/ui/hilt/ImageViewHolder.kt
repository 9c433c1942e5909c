package app.ui.hilt

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayoutBinding

/**
 * Custom view holder for carousel [RecyclerView].
 *
 * @param binding binding of the current item view in a [RecyclerView] adapter
 */
class ImageViewHolder(
    val binding: LayoutBinding,
    var listener: CarouselClickedListener?
) : RecyclerView.ViewHolder(binding.root as AppCompatImageView)
