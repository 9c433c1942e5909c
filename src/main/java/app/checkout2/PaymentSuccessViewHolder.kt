/*
 * Defines one holder kind per screen section; each keeps its generated view binding and passes the
 * binding's root to RecyclerView.ViewHolder. Because the class is sealed, the adapter's when over
 * holders must cover all four subclasses.
 */
package app.checkout2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemProductDetailsBinding
import databinding.ItemShippingInfoBinding
import databinding.ItemWebviewBinding
import databinding.ItemWhatsNextBinding

/**
 * Each binding's root must be a ViewGroup to fit this constructor.
 */
sealed class PaymentSuccessViewHolder(containerView: ViewGroup) : RecyclerView.ViewHolder(containerView) {
    class WebViewHolder(val binding: ItemWebviewBinding) : PaymentSuccessViewHolder(binding.root)
    class WhatsNextHolder(val binding: ItemWhatsNextBinding) : PaymentSuccessViewHolder(binding.root)
    class ProductDetailsHolder(val binding: ItemProductDetailsBinding) : PaymentSuccessViewHolder(binding.root)
    class EstimateShippingHolder(val binding: ItemShippingInfoBinding) : PaymentSuccessViewHolder(binding.root)
}
