/*
 * Models one retailer offer for a product as Gson reads it from JSON, including prices, stock,
 * sizes, promotions, checkout flow and an optional best-offer label. Nested objects are read into
 * their declared types (PriceInfoResponse, SizeResponse, PromotionResponse, CheckoutFlow,
 * BestOfferLabelJson), and BuyOptionsResponseJson holds a list of these offers. The private
 * discount fields are not exposed but still count in toString, equals and hashCode, so all
 * eighteen fields decide equality.
 */
package api.model

import com.google.gson.annotations.SerializedName

class LinkResponseJson {
    @SerializedName("retailer_name")
    val retailerName: String? = null

    @SerializedName("retailer_slug")
    val retailerSlug: String? = null

    /**
     * Prices are kept as the strings sent in JSON; no parsing to numbers happens here.
     */
    @SerializedName("price")
    val price: String? = null

    @SerializedName("price_info")
    val priceInfo: PriceInfoResponse? = null

    /**
     * Primitive Int, so a missing link_id leaves 0 rather than null.
     */
    @SerializedName("link_id")
    val linkId: Int = 0

    @SerializedName("on_sale")
    val isOnSale: Boolean? = null

    @SerializedName("sale_price")
    val salePrice: String? = null

    @SerializedName("discount")
    private val discount: String? = null

    @SerializedName("in_stock")
    val isInStock: Boolean? = null

    @SerializedName("sizes")
    val sizes: List<SizeResponse>? = null

    /**
     * Read from the "is_icon" key despite the property name; a missing key leaves false.
     */
    @SerializedName("is_icon")
    val isCheckout: Boolean = false

    @SerializedName("checkout_flow")
    val checkoutFlow: CheckoutFlow? = null

    /**
     * Read from the "affiliate_url" key, so renaming the property keeps the wire format, while
     * changing the annotation breaks parsing.
     */
    @SerializedName("affiliate_url")
    val merchantUrl: String? = null

    @SerializedName("promotions")
    val promotions: List<PromotionResponse>? = null

    @SerializedName("applied_discount")
    private val appliedDiscount: String? = null

    @SerializedName("final_price")
    val finalPrice: String? = null

    @SerializedName("data_points")
    val dataPoints: List<String>? = null

    @SerializedName("label")
    val bestOfferLabel: BestOfferLabelJson? = null

    /**
     * Some labels differ from the property names (priceResponseInfo, onSale, inStock,
     * affiliateUrl), so log searches must use these labels.
     */
    public override fun toString(): String {
        return "LinkResponseJson(retailerName=" + retailerName + ", retailerSlug=" + retailerSlug +
            ", price=" + price + ", priceResponseInfo=" + priceInfo + ", linkId=" + linkId +
            ", onSale=" + isOnSale + ", salePrice=" + salePrice + ", discount=" + discount +
            ", inStock=" + isInStock + ", sizes=" + sizes + ", isCheckout=" + isCheckout +
            ", checkoutFlow=" + checkoutFlow + ", affiliateUrl=" + merchantUrl + ", " +
            "promotions=" + promotions + ", appliedDiscount=" + appliedDiscount + ", " +
            "finalPrice=" + finalPrice + ", dataPoints=" + dataPoints + ", bestOfferLabel=" +
            bestOfferLabel + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkResponseJson) return false
        if (retailerName != other.retailerName) return false
        if (retailerSlug != other.retailerSlug) return false
        if (price != other.price) return false
        if (priceInfo != other.priceInfo) return false
        if (linkId != other.linkId) return false
        if (isOnSale != other.isOnSale) return false
        if (salePrice != other.salePrice) return false
        if (discount != other.discount) return false
        if (isInStock != other.isInStock) return false
        if (sizes != other.sizes) return false
        if (isCheckout != other.isCheckout) return false
        if (checkoutFlow != other.checkoutFlow) return false
        if (merchantUrl != other.merchantUrl) return false
        if (promotions != other.promotions) return false
        if (appliedDiscount != other.appliedDiscount) return false
        if (finalPrice != other.finalPrice) return false
        if (dataPoints != other.dataPoints) return false
        if (bestOfferLabel != other.bestOfferLabel) return false
        return true
    }

    /**
     * Each field joins with the factor 31. Nullable fields add 0 when null, linkId adds its raw
     * value, and isCheckout adds 1 or 0. For example, an offer with only linkId = 7 set and
     * isCheckout false hashes to 7 times 31 to the thirteenth, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = retailerName?.hashCode() ?: 0
        result = 31 * result + (retailerSlug?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (priceInfo?.hashCode() ?: 0)
        result = 31 * result + linkId
        result = 31 * result + (isOnSale?.hashCode() ?: 0)
        result = 31 * result + (salePrice?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (isInStock?.hashCode() ?: 0)
        result = 31 * result + (sizes?.hashCode() ?: 0)
        result = 31 * result + (if (isCheckout) 1 else 0)
        result = 31 * result + (checkoutFlow?.hashCode() ?: 0)
        result = 31 * result + (merchantUrl?.hashCode() ?: 0)
        result = 31 * result + (promotions?.hashCode() ?: 0)
        result = 31 * result + (appliedDiscount?.hashCode() ?: 0)
        result = 31 * result + (finalPrice?.hashCode() ?: 0)
        result = 31 * result + (dataPoints?.hashCode() ?: 0)
        result = 31 * result + (bestOfferLabel?.hashCode() ?: 0)
        return result
    }
}
