/*
 * Holds a card's binding with the listeners captured when the holder was created. Listeners set on
 * the adapter later don't reach holders that already exist.
 */
package relatedproducts

import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.SwitchableLayoutBinding

internal class ProductViewHolder(
  val binding: SwitchableLayoutBinding,
  val itemClickListener: ItemClickListener?,
  val pinClickListener: PinClickListener?,
  val pinLongClickListener: PinLongClickListener?
) : RecyclerView.ViewHolder(binding.root)
