/*
 * Top-level cart screen payload, holding the per-retailer deliveries plus item totals, estimated
 * shipping and total price kept as strings.
 */
package checkout4

import com.google.gson.annotations.SerializedName

data class CartScreenApiData(
    @SerializedName("deliveries")
    val deliveries: List<CartDeliveries>,
    @SerializedName("item_totals")
    val itemTotals: String,
    @SerializedName("estimated_shipping")
    val estimatedShipping: String,
    @SerializedName("total_price")
    val totalPrice: String,
)
