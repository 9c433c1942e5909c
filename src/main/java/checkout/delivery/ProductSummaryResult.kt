/*
 * Product details shown at checkout with their delivery options; retailerDutiesText may be null.
 */
package checkout.delivery

data class ProductSummaryResult(
    val id: String,
    val designerName: String,
    val description: String,
    val retailerName: String,
    val imageUrl: String,
    val size: String,
    val deliveryMethods: List<DeliveryMethodItemResult>,
    val retailerDutiesText: String?
)
