/*
 * Gson model of the order-details response, mapping each snake_case JSON key to a Kotlin property
 * through @SerializedName. The top-level class holds the order's state, its products, billing and
 * shipping contacts, cost summary, marketing, payment and help links, and nested classes mirror
 * the nested JSON objects. The error and threeDsChallenge fields are nullable with a null default,
 * and no other top-level field is.
 */
package checkout6

import com.google.gson.annotations.SerializedName

data class GetOrderDetailsResponseJson(
    @SerializedName("local_state")
    val orderState: OrderState,
    @SerializedName("products")
    val products: List<ProductJson>,
    @SerializedName("billing_information")
    val billingInformation: AddressInformationJson,
    @SerializedName("shipping_information")
    val shippingInformation: AddressInformationJson,
    @SerializedName("cost_summary")
    val costSummary: CostSummaryJson,
    @SerializedName("marketing_preference")
    val marketingPreference: MarketingPreferenceJson,
    @SerializedName("payment_information")
    val paymentInformation: PaymentInformationJson,
    @SerializedName("error")
    val error: StatusErrorResponseJson? = null,
    @SerializedName("three_ds_challenge")
    val threeDsChallenge: ThreeDSecureChallengeJson? = null,
    @SerializedName("help_centre_links")
    val helpCentreLinks: HelpCentreLinksJson,
    @SerializedName("purchase_intent_session_id")
    val purchaseIntentSessionId: String
) {

    enum class OrderState(val value: String) {
        @SerializedName("new") NEW("new"),
        @SerializedName("shipping_details_set") SHIPPING_DETAILS_SET("shipping_details_set"),
        @SerializedName("address_error") ADDRESS_ERROR("address_error"),
        @SerializedName("delivery_option_selected") DELIVERY_METHOD_SELECTED("delivery_option_selected"),
        @SerializedName("payment_details_entered") PAYMENT_DETAILS_ENTERED("payment_details_entered"),
        @SerializedName("payment_errors") PAYMENT_ERROR("payment_errors"),
        @SerializedName("fulfilled") FULFILLED("fulfilled"),
        @SerializedName("failed") FAILED("failed"),
        @SerializedName("pending") PENDING("pending"),
        @SerializedName("3ds_challenged") AUTHENTICATION_CHALLENGED("3ds_challenged")
    }

    /**
     * One shape serves both billingInformation and shippingInformation, so a field added here
     * appears in both.
     */
    data class AddressInformationJson(
        @SerializedName("address")
        val address: AddressJson,
        @SerializedName("email")
        val email: String,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("phone_number")
        val phoneNumber: String,
        @SerializedName("company")
        val company: String
    )

    /**
     * Each part of the address, including addressLine2, is a non-null String.
     */
    data class AddressJson(
        @SerializedName("address_line_1")
        val addressLine1: String,
        @SerializedName("address_line_2")
        val addressLine2: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("country_code")
        val countryCode: String,
        @SerializedName("region_code")
        val regionCode: String,
        @SerializedName("zip_code")
        val zipCode: String
    )

    /**
     * The four costs are separate PriceInfoJson values taken as sent, and this class does no
     * arithmetic between them.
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
     * All four links are plain strings and are not parsed as URLs here.
     */
    data class HelpCentreLinksJson(
        @SerializedName("help_and_support_url")
        val helpAndSupportUrl: String,
        @SerializedName("contact_us_url")
        val contactUsUrl: String,
        @SerializedName("privacy_policy_url")
        val privacyPolicyUrl: String,
        @SerializedName("terms_and_conditions_url")
        val termsAndConditionsUrl: String
    )

    /**
     * Both flags default to false when the object is built in code, and optInMarketingText has no
     * default, so a caller must always supply it.
     */
    data class MarketingPreferenceJson(
        @SerializedName("show_opt_in_marketing_text")
        val showOptInMarketingText: Boolean = false,
        @SerializedName("is_marketing_preference_enabled")
        val isMarketingPreferenceEnabled: Boolean = false,
        @SerializedName("opt_in_marketing_text")
        val optInMarketingText: String
    )

    /**
     * Every card and provider field is nullable with a null default, and only paymentType must be
     * given. shopifyShopId is a Long, and the others are strings.
     */
    data class PaymentInformationJson(
        @SerializedName("card_last_4")
        val cardLast4: String? = null,
        @SerializedName("card_provider")
        val cardProvider: String? = null,
        @SerializedName("payment_provider")
        val paymentProvider: String? = null,
        @SerializedName("payment_type")
        val paymentType: PaymentType,
        @SerializedName("stripe_account_id")
        val stripeAccountId: String? = null,
        @SerializedName("shopify_shop_id")
        val shopifyShopId: Long? = null
    ) {

        // As with OrderState, the @SerializedName string drives JSON mapping and value repeats it,
        // so "google_pay" reads as GOOGLE_PAY.
        enum class PaymentType(val value: String) {
            @SerializedName("card") CARD("card"),
            @SerializedName("google_pay") GOOGLE_PAY("google_pay")
        }
    }

    /**
     * amount is kept as a String, so whatever decimal text the server sends passes through without
     * floating-point rounding. amountWithCurrency is a second, separate string, and isEstimated
     * defaults to false when built in code.
     */
    data class PriceInfoJson(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("amount_with_currency")
        val amountWithCurrency: String,
        @SerializedName("currency_code")
        val currencyCode: String,
        @SerializedName("is_estimated")
        val isEstimated: Boolean = false
    )

    /**
     * regularPrice is always present, while salePrice and retailerDutiesText are nullable with a
     * null default. The retailer links are required strings.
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
        @SerializedName("lyst_product_url")
        val lystProductUrl: String,
        @SerializedName("regular_price")
        val regularPrice: PriceInfoJson,
        @SerializedName("retailer_name")
        val retailerName: String,
        @SerializedName("sale_price")
        val salePrice: PriceInfoJson? = null,
        @SerializedName("shipping_methods")
        val shippingMethods: List<ShippingMethodJson>,
        @SerializedName("size")
        val size: SizeJson,
        @SerializedName("retailer_duties_text")
        val retailerDutiesText: RetailerDutiesTextJson? = null,
        @SerializedName("retailer_privacy_policy_url")
        val retailerPrivacyPolicyUrl: String,
        @SerializedName("retailer_returns_info_url")
        val retailerReturnsInfoUrl: String,
        @SerializedName("retailer_shipping_info_url")
        val retailerShippingInfoUrl: String,
        @SerializedName("retailer_terms_conditions_url")
        val retailerTermsConditionsUrl: String
    ) {

        // The product carries both a long and a short form of the duties text as separate strings.
        data class RetailerDutiesTextJson(
            @SerializedName("long_text")
            val longText: String,
            @SerializedName("short_text")
            val shortText: String
        )

        // Each method carries its own shippingCost, separate from the order-level cost in
        // CostSummaryJson. isSelected is a per-method flag, and nothing here limits how many
        // methods in a product's list can be true.
        data class ShippingMethodJson(
            @SerializedName("estimated_delivery_display")
            val estimatedDeliveryDisplay: String,
            @SerializedName("is_selected")
            val isSelected: Boolean = false,
            @SerializedName("shipping_cost")
            val shippingCost: PriceInfoJson,
            @SerializedName("shipping_method_id")
            val shippingMethodId: String,
            @SerializedName("shipping_method_title")
            val shippingMethodTitle: String
        )

        // The size is one display string, with no separate value or unit fields.
        data class SizeJson(
            @SerializedName("display_size")
            val displaySize: String
        )
    }
}
