/*
 * Holds a row's inflated binding and the image loader the adapter passes in when it creates the
 * holder.
 */
package app.userlists

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.user_generated_list.databinding.ItemUglBinding
import imaging.ImageRequestProcessor

class UglViewHolder(
    val binding: ItemUglBinding,
    val imageLoader: ImageRequestProcessor?): RecyclerView.ViewHolder(binding.root) {
  companion object {
    const val ITEM_VIEW_TYPE: Int = 0
  }
}
