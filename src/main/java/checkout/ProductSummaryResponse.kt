package checkout

/**
 * id holds buy_option_id; the mapper only builds this with deliveryMethods non-empty.
 */
data class ProductSummaryResponse(
    val id: String,
    val designerName: String,
    val description: String,
    val retailerName: String,
    val size: String,
    val imageUrl: String,
    val deliveryMethods: List<DeliveryMethodItemResponse>,
    val retailerDutiesText: String?
)
