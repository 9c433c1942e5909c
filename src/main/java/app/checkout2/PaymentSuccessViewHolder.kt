package app.checkout2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.lystapp.databinding.ItemProductDetailsBinding
import com.dalterel.lystapp.databinding.ItemShippingInfoBinding
import com.dalterel.lystapp.databinding.ItemWebviewBinding
import com.dalterel.lystapp.databinding.ItemWhatsNextBinding

/**
 * Sealed, so onBindViewHolder can switch over exactly these four holders. Each passes its
 * binding's root as the item view, which must therefore be a ViewGroup.
 */
sealed class PaymentSuccessViewHolder(containerView: ViewGroup) : RecyclerView.ViewHolder(containerView) {
    class WebViewHolder(val binding: ItemWebviewBinding) : PaymentSuccessViewHolder(binding.root)
    class WhatsNextHolder(val binding: ItemWhatsNextBinding) : PaymentSuccessViewHolder(binding.root)
    class ProductDetailsHolder(val binding: ItemProductDetailsBinding) : PaymentSuccessViewHolder(binding.root)
    class EstimateShippingHolder(val binding: ItemShippingInfoBinding) : PaymentSuccessViewHolder(binding.root)
}
