/*
 * Suspends while feeding each view model effect to a collector for this fragment.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsFragment

internal suspend fun observeEventContinuation(fragment: ProductDetailsFragment) {
    fragment.viewModel.events.collect(ObserveEventCollector(fragment))
}
