/*
 * Describes the order JSON as a tree of immutable classes, with each property tied to its
 * snake_case key by Gson's SerializedName. OrderJson is the root and holds status, products,
 * costs, payment, the shipping and billing addresses, and page and help content. Nested types for
 * prices and addresses are reused in several places. OrderMapper reads this tree and never changes
 * it.
 */
package `in`

import com.google.gson.annotations.SerializedName

class OrderJson(
    @SerializedName("local_state")
    val localState: OrderStatus,
    @SerializedName("order_number")
    val orderNumber: String,
    @SerializedName("products")
    val products: List<ProductJson>,
    @SerializedName("cost_summary")
    val costSummary: CostSummaryJson,
    @SerializedName("payment_information")
    val paymentInformation: PaymentInformationJson,
    @SerializedName("shipping_information")
    val shippingInformation: AddressInformationJson,
    @SerializedName("billing_information")
    val billingInformation: AddressInformationJson,
    @SerializedName("page_title")
    val pageTitle: String,
    @SerializedName("page_description")
    val pageDescription: List<String>,
    @SerializedName("help_centre_links")
    val helpCentreLinks: HelpCentreLinksJson,
    @SerializedName("purchase_intent_session_id")
    val purchaseIntentSessionId: String
) {

    /**
     * SerializedName maps each wire string to its constant. The value field repeats that string so
     * OrderMapper can pass it to analytics. A new constant needs a matching branch in
     * OrderMapper.mapOrder's when, or the code will not compile.
     */
    enum class OrderStatus(val value: String) {
        @SerializedName("fulfilled")
        Fulfilled("fulfilled"),

        @SerializedName("failed")
        Failed("failed"),

        @SerializedName("pending")
        Pending("pending")
    }

    /**
     * Only salePrice may be absent. OrderMapper copies just the id, designer, description,
     * displaySize, retailer and image into ProductSummaryResponse.
     */
    data class ProductJson(
        @SerializedName("buy_option_id")
        val buyOptionId: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("designer_name")
        val designerName: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("regular_price")
        val regularPrice: PriceInfoJson,
        @SerializedName("retailer_name")
        val retailerName: String,
        @SerializedName("sale_price")
        val salePrice: PriceInfoJson?,
        @SerializedName("shipping_methods")
        val shippingMethods: List<Any>,
        @SerializedName("size")
        val size: SizeJson
    )

    data class SizeJson(
        @SerializedName("display_size")
        val displaySize: String
    )

    /**
     * Amounts stay as strings. OrderMapper uses only amountWithCurrency as display text and does
     * no arithmetic on them.
     */
    data class PriceInfoJson(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("amount_with_currency")
        val amountWithCurrency: String,
        @SerializedName("currency_code")
        val currencyCode: String
    )

    /**
     * OrderMapper maps these to CostInfoResponse: netCost to subtotal, shippingCost to shipping,
     * dutiesAndTaxes to dutyAndTax, totalCost to total.
     */
    data class CostSummaryJson(
        @SerializedName("net_cost")
        val netCost: PriceInfoJson,
        @SerializedName("shipping_cost")
        val shippingCost: PriceInfoJson,
        @SerializedName("duties_and_taxes")
        val dutiesAndTaxes: PriceInfoJson,
        @SerializedName("total_cost")
        val totalCost: PriceInfoJson
    )

    /**
     * Constant names differ from the wire values "card" and "google_pay", so SerializedName does
     * the matching.
     */
    enum class PaymentType {
        @SerializedName("card")
        CARD,

        @SerializedName("google_pay")
        GOOGLE_PAY
    }

    /**
     * The card fields are declared non-null for every payment type, but OrderMapper reads them
     * only for CARD.
     */
    data class PaymentInformationJson(
        @SerializedName("card_last_4")
        val cardLast4: String,
        @SerializedName("card_provider")
        val cardProvider: String,
        @SerializedName("payment_type")
        val paymentType: PaymentType
    )

    /**
     * This type is used for both shipping and billing. OrderMapper joins firstName and lastName
     * with one space.
     */
    data class AddressInformationJson(
        @SerializedName("address")
        val address: AddressJson,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("phone_number")
        val phoneNumber: String
    )

    /**
     * Only addressLine2 and regionCode are nullable. OrderMapper.mapAddress skips any part that is
     * null or blank.
     */
    data class AddressJson(
        @SerializedName("address_line_1")
        val addressLine1: String,
        @SerializedName("address_line_2")
        val addressLine2: String?,
        @SerializedName("city")
        val city: String,
        @SerializedName("region_code")
        val regionCode: String?,
        @SerializedName("zip_code")
        val zipCode: String,
        @SerializedName("country_code")
        val countryCode: String
    )

    /**
     * Both URLs are copied unchanged into HelpInfoResponse.
     */
    data class HelpCentreLinksJson(
        @SerializedName("help_and_support_url")
        val helpAndSupportUrl: String,
        @SerializedName("contact_us_url")
        val contactUsUrl: String
    )
}
