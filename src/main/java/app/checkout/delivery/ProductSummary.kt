/*
 * Product details kept in the delivery method state, with the delivery options; retailer duties
 * text may be null.
 */
package app.checkout.delivery

data class ProductSummary(
  val id: String,
  val designerName: String,
  val description: String,
  val retailerName: String,
  val size: String,
  val imageUrl: String,
  val deliveryMethods: List<DeliveryMethodItem>,
  val retailerDutiesText: String?
)
