package app.allstores

import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel
import app.productdetails2.BuyOptionUi
import pricing.ItemPricing

/**
 * Updates the size for [action]: with no selected retailer the size is cleared, otherwise it is
 * taken from the matching option of the item that has the same link.
 */
internal suspend fun AllStoresViewModel.bestPriceCtaContinuation(action: BuyOptionUi) {
  val selectedRetailerSlug = selectedRetailerSlug()

  // A blank slug counts as no selected retailer.
  if (selectedRetailerSlug == null || selectedRetailerSlug.isBlank()) {
    updateSize(action, null)
  } else {
    // No store with this link id leaves the size unchanged.
    val item = _state.value.stores.firstOrNull { it.linkId == action.link.id() }

    item?.sizes?.let {
      when (it) {
        is ItemPricing.Grouped -> {
          // Grouped options are keyed by the selected size, then matched on selected size id.
          val availableSizes = it.options[selectedSize.value]

          availableSizes
            ?.firstOrNull { it.id == selectedSizeId.value }
            ?.let { merchantPrice ->
              updateSize(action, merchantPrice.size)
            }
        }

        is ItemPricing.Flat -> {
          // Flat options are matched by id against the retailer slug; no match leaves the size
          // unchanged.
          it.options.firstOrNull { it.id == selectedRetailerSlug() }?.let {
            updateSize(action, it.size)
          }
        }
      }
    }
  }
}
