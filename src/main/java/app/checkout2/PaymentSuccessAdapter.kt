/*
 * Shows the payment-success screen as a RecyclerView list of Section items, one row per section.
 * getItemViewType maps each Section subtype to a number from 1 to 4, and onCreateViewHolder turns
 * that number into the matching holder with its inflated binding. onBindViewHolder then fills that
 * holder from the item at the same position. Assigning items calls no notify method here, so the
 * caller must notify the adapter after replacing the list.
 */
package app.checkout2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import databinding.ItemProductDetailsBinding
import databinding.ItemShippingInfoBinding
import databinding.ItemWebviewBinding
import databinding.ItemWhatsNextBinding

class PaymentSuccessAdapter : RecyclerView.Adapter<PaymentSuccessViewHolder>() {
    /**
     * This is the only data source for all four overrides, and every position they receive indexes
     * into it.
     */
    var items: List<Section> = emptyList()

    /**
     * These numbers must match the cases in onCreateViewHolder. With no else branch, this when
     * must cover every Section subtype, so adding a section fails to compile until
     * it gets a type here.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is Section.WebViewSection -> 1
            is Section.WhatsNextSection -> 2
            is Section.ProductDetailsSection -> 3
            is Section.EstimateShippingSection -> 4
        }

    override fun onBindViewHolder(holder: PaymentSuccessViewHolder, position: Int) {
        // The holder's subclass came from this position's view type, so each cast below holds only
        // while items at this position is still the subtype getItemViewType reported.
        when (holder) {
            is PaymentSuccessViewHolder.WebViewHolder -> {
                val item = items[position] as Section.WebViewSection
                with(holder) {
                    // JavaScript is switched on before loadUrl so the page loads with scripts
                    // enabled, and rebinding a recycled holder loads the URL again.
                    binding.overlayView.settings.javaScriptEnabled = true
                    binding.overlayView.loadUrl(item.webViewUrl)
                }
            }
            is PaymentSuccessViewHolder.WhatsNextHolder -> {
                val item = items[position] as Section.WhatsNextSection
                with(holder) {
                    // HTML tags in the text are rendered as styled spans, and legacy mode
                    // separates block elements such as paragraphs with blank lines.
                    binding.whatsNextConfirmationTextView.text = HtmlCompat.fromHtml(
                        item.confirmationText,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    binding.whatsNextDeliveryTextView.text = HtmlCompat.fromHtml(
                        item.deliveryText,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
            is PaymentSuccessViewHolder.ProductDetailsHolder -> {
                val item = items[position] as Section.ProductDetailsSection
                with(holder.binding) {
                    productDescriptionTextView.text = item.productDescription
                    // View names and item fields differ here: the brand view shows productName,
                    // and the retailer view shows retailerName.
                    brandTextView.text = item.productName
                    deliveryQuantityRetailerTextView.text = item.retailerName
                    deliveryQuantityTextView.text = item.deliveryQuantityText
                    productSizeTextView.text = item.productSize
                    productDisplayPrice.text = item.productDisplayPrice
                    // Coil loads the image asynchronously, and a new load on a recycled ImageView
                    // replaces any earlier request for that view.
                    productImageView.load(item.productImageUrl)
                }
            }
            is PaymentSuccessViewHolder.EstimateShippingHolder -> {
                val item = items[position] as Section.EstimateShippingSection
                with(holder) {
                    binding.freeReturnsTextView.text = item.freeReturnsText
                    // The free-shipping view shows estimateShippingText.
                    binding.freeShippingTextView.text = item.estimateShippingText
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentSuccessViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches each row itself, and any number
        // outside 1 to 4 throws IllegalStateException through error().
        return when (viewType) {
            1 -> PaymentSuccessViewHolder.WebViewHolder(ItemWebviewBinding.inflate(inflater, parent, false))
            2 -> PaymentSuccessViewHolder.WhatsNextHolder(ItemWhatsNextBinding.inflate(inflater, parent, false))
            3 -> PaymentSuccessViewHolder.ProductDetailsHolder(ItemProductDetailsBinding.inflate(inflater, parent, false))
            4 -> PaymentSuccessViewHolder.EstimateShippingHolder(ItemShippingInfoBinding.inflate(inflater, parent, false))
            else -> error("Unknown ViewType $viewType")
        }
    }

    override fun getItemCount(): Int = items.size
}
