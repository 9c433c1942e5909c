/*
 * Renders each delivery method view model state onto the fragment's views. observe suspends while
 * it collects the state flow. For each state, the collector updates the two loading indicators.
 * When a product summary is present, it also updates the duties text, the delivery method list and
 * the product card.
 */
package app.checkout.delivery

import android.view.View
import coil.load
import com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodFragment
import com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodViewModel.DeliveryMethodViewModelState
import kotlinx.coroutines.flow.FlowCollector
import states.ViewOption

internal object DeliveryMethodStateObserver {
    suspend fun observe(fragment: DeliveryMethodFragment) {
        val flow = fragment.viewModel.state
        val collector = DeliveryMethodStateCollector(fragment)
        flow.collect(collector)
    }

    class DeliveryMethodStateCollector(private val fragment: DeliveryMethodFragment) : FlowCollector<DeliveryMethodViewModelState> {
        override suspend fun emit(value: DeliveryMethodViewModelState) {
            val state = value
            // At most one loading indicator is visible, chosen by the ViewOption subtype. Both
            // hide for any other value.
            fragment.binding.deliveryMethodDefaultLoading.visibility = if (state.loading is ViewOption.DefaultLoading) View.VISIBLE else View.GONE
            fragment.binding.deliveryMethodFullscreenLoadingView.visibility = if (state.loading is ViewOption.FullscreenLoading) View.VISIBLE else View.GONE
            val productSummary = state.productSummary
            // A null summary leaves the previous text, list and card as they were rather than
            // clearing them.
            if (productSummary != null) {
                this.fragment.binding.deliveryMethodDutiesAndTaxDescription.text = productSummary.retailerDutiesText
                val dutiesAndTaxDescription = this.fragment.binding.deliveryMethodDutiesAndTaxDescription
                val dutiesText = productSummary.retailerDutiesText
                // The view is hidden when the duties text is null, empty or whitespace only. For
                // example, "  " gives GONE.
                dutiesAndTaxDescription.visibility = if (dutiesText != null && !dutiesText.isBlank()) View.VISIBLE else View.GONE
                this.fragment.listAdapter.submitList(productSummary.deliveryMethods)
                val productCard = this.fragment.binding.productCard
                // Coil's load extension fetches the image asynchronously into the card icon.
                productCard.icon.load(productSummary.imageUrl)
                productCard.titleText.text = productSummary.designerName
                productCard.subtitleText.text = productSummary.description
                productCard.priceText.text = productSummary.size
                productCard.badgeText.text = productSummary.retailerName
            }
        }
    }
}
