/*
 * Records one delivery method as selected by rebuilding the product summary's method list and
 * writing a new state.
 */
package app.checkout.delivery

import com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodViewModel

internal fun DeliveryMethodViewModel.onDeliveryMethodSelected(deliveryMethod: DeliveryMethodItem) {
  // Does nothing while no product summary is loaded.
  val productSummary = state.value.productSummary ?: return
  val newDeliveryMethods = productSummary.deliveryMethods.map {
    // The fourth argument is true only for the item equal to the chosen method; every other item
    // gets false.
    DeliveryMethodItem(
        it.id, it.name, it.estimatedDelivery,
        it == deliveryMethod,
        it.description
    )
  }
  val newProductSummary = ProductSummary(
      productSummary.id,
      productSummary.designerName,
      productSummary.description,
      productSummary.retailerName,
      productSummary.size,
      productSummary.imageUrl,
      newDeliveryMethods,
      productSummary.retailerDutiesText
  )

  // Copies the state, replacing only productSummary.
  state.value = state.value.copy(productSummary = newProductSummary)
}
