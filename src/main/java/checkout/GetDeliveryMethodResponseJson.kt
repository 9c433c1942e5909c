/*
 * Gson model of the delivery-method response: order state, session id, an optional cost summary
 * and a product list whose entries carry retailer links, size, optional duties text and their
 * shipping methods. Every money field, from product prices to shipping costs to summary totals,
 * shares the PriceInfoJson shape. GetDeliveryMethodResponseMapper turns this tree into
 * ProductSummaryResult, reading only the first product and never the cost summary.
 */
package checkout

import com.google.gson.annotations.SerializedName

data class GetDeliveryMethodResponseJson(
    @SerializedName("local_state")
    val localState: String,
    @SerializedName("products")
    val products: List<ProductJson>,
    @SerializedName("cost_summary")
    val costSummary: CostSummaryJson?,
    @SerializedName("purchase_intent_session_id")
    val purchaseIntentSessionId: String
) {
    /**
     * One purchasable option; only the first entry of products is mapped, and an empty list makes
     * the mapper return Unavailable.
     */
    data class ProductJson(
        @SerializedName("buy_option_id")
        val buyOptionId: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("regular_price")
        val regularPrice: PriceInfoJson,
        @SerializedName("retailer_name")
        val retailerName: String,
        @SerializedName("designer_name")
        val designerName: String,
        @SerializedName("retailer_product_url")
        val retailerProductUrl: String,
        @SerializedName("sale_price")
        val salePrice: PriceInfoJson?,
        @SerializedName("shipping_methods")
        val shippingOptions: List<ShippingMethodJson>,
        @SerializedName("size")
        val size: SizeJson,
        @SerializedName("retailer_duties_text")
        val retailerDutiesText: RetailerDutiesTextJson?,
        @SerializedName("retailer_privacy_policy_url")
        val retailerPrivacyPolicyUrl: String,
        @SerializedName("retailer_returns_info_url")
        val retailerReturnsInfoUrl: String,
        @SerializedName("retailer_shipping_info_url")
        val retailerShippingInfoUrl: String,
        @SerializedName("retailer_terms_conditions_url")
        val retailerTermsConditionsUrl: String,
    ) {

        /**
         * isSelected marks the currently chosen method and is copied unchanged into
         * DeliveryMethodItemResponse.
         */
        data class ShippingMethodJson(
            @SerializedName("estimated_delivery_display")
            val estimatedDeliveryDisplay: String?,
            @SerializedName("is_selected")
            val isSelected: Boolean,
            @SerializedName("shipping_cost")
            val shippingCost: PriceInfoJson,
            @SerializedName("shipping_method_id")
            val shippingMethodId: String,
            @SerializedName("shipping_method_title")
            val shippingMethodTitle: String
        )

        data class SizeJson(
            @SerializedName("display_size")
            val displaySize: String
        )

        /**
         * Both texts are nullable; only longText reaches ProductSummaryResponse.
         */
        data class RetailerDutiesTextJson(
            @SerializedName("long_text")
            val longText: String? = null,
            @SerializedName("short_text")
            val shortText: String? = null
        )

    }

    /**
     * Nullable and not read by GetDeliveryMethodResponseMapper.
     */
    data class CostSummaryJson(
        @SerializedName("duties_and_taxes")
        val dutiesAndTaxes: PriceInfoJson,
        @SerializedName("net_cost")
        val netCost: PriceInfoJson,
        @SerializedName("shipping_cost")
        val shippingCost: PriceInfoJson,
        @SerializedName("total_cost")
        val totalCost: PriceInfoJson
    )

    /**
     * amount stays a string; the mapper parses it only to detect free shipping and shows
     * amountWithCurrency to the user.
     */
    data class PriceInfoJson(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("amount_with_currency")
        val amountWithCurrency: String,
        @SerializedName("currency_code")
        val currencyCode: String,
        @SerializedName("is_estimated")
        val isEstimated: Boolean
    )
}
