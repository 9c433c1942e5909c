/*
 * Shows related products as ProductCardViews in a RecyclerView list, diffed by a shared item
 * callback. A full bind fills every card field. A PinViewClick payload updates only the pinned
 * state, so toggling a pin doesn't redraw the card. On every bind, the card's click, pin and
 * long-press handlers forward the bound item to the listeners the holder captured.
 */
package relatedproducts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.device.ViewFinder as ViewLookup
import app.home.items.FilterItemDiffCallback
import app.nudge.NudgeStrings
import app.productdetails2.RelatedProductsUi
import app.ui.bindings.SwitchableLayoutBinding
import com.dalterel.design.feeds.ProductCardView
import com.dalterel.lystapp.R

// The shared callback compares any item; its kind 2 reads them as related products.
@Suppress("UNCHECKED_CAST")
internal class RelatedProductsAdapter : ListAdapter<RelatedProductsUi, ProductViewHolder>(
    FilterItemDiffCallback(2) as DiffUtil.ItemCallback<RelatedProductsUi>
) {

  /**
   * The listeners are copied into each holder at creation, so they must be set before the first
   * holders are created.
   */
  var itemClickListener: ItemClickListener? = null
  var pinClickListener: PinClickListener? = null
  var pinLongClickListener: PinLongClickListener? = null

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ProductViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_related_products, parent, false)
    // If the layout lacks the card view, this fails at once with an exception naming the missing
    // resource id.
    val productCard = ViewLookup.findChildViewById(R.id.related_products_card, view) as ProductCardView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(R.id.related_products_card)
      )
    val binding = SwitchableLayoutBinding(view as ConstraintLayout, productCard, 1)
    return ProductViewHolder(
      binding,
      itemClickListener, pinClickListener, pinLongClickListener
    )
  }

  override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
    // The plain bind goes through the payload overload with NoChange, so both kinds of bind share
    // one code path.
    onBindViewHolder(holder, position, listOf(PinViewEvent.NoChange))
  }

  override fun onBindViewHolder(
    holder: ProductViewHolder,
    position: Int,
    payloads: List<Any>
  ) {
    // Empty payloads, which RecyclerView sends for a full rebind, and payloads with no
    // PinViewEvent both fall back to NoChange.
    val event = payloads.filterIsInstance<PinViewEvent>().firstOrNull() ?: PinViewEvent.NoChange
    val related = getItem(position)
    // The secondary layout of the binding is expected to be the product card found in
    // onCreateViewHolder.
    val view = holder.binding.secondaryLayout as ProductCardView
    if (event == PinViewEvent.NoChange) {
      view.apply {
        title = related.designerName
        description = related.title
        image = related.image
        price = related.price
        salePrice = related.salePrice
        // The sale price shows only when it is non-null and not blank.
        setSalesPriceVisible(!related.salePrice.isNullOrBlank())
        // A nudgeType of 0 means no banner. Any other value is looked up through
        // NudgeStrings.stringResFor and resolved to text.
        val nudgeText: String? = when (val nudgeType = related.nudgeType) {
          0 -> null
          else -> when (val id = NudgeStrings.stringResFor(nudgeType)) {
            else -> context.getString(id)
          }
        }
        infoBanner = nudgeText
        setPinned(related.isPinned)
      }
    } else if (event is PinViewEvent.PinViewClick) {
      // Only the pinned flag changes here, and the other card fields keep the values from the last
      // full bind.
      view.pinnedState = event.isPinned
    }

    // The handlers are reassigned on every bind and capture the item and position of that bind.
    view.itemClickListener = {
      holder.itemClickListener?.onItemClick(
        related, position
      )
    }
    view.pinClickListener = {
      holder.pinClickListener?.onPinClick(
        related, position
      )
    }
    // Unlike the other two callbacks, the long press passes no position.
    view.pinLongClickListener = {
      holder.pinLongClickListener?.onPinLongClick(related)
    }
  }
}
