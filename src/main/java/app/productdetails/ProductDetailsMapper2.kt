/*
 * Turns raw product-detail API models into the app's response types: availability, images,
 * designer, size tables, buy options and related products. collectNames does most of the work. It
 * checks each link and groups its sizes the same way toProductSizes does. It then turns the
 * checkout mode into an onsite flow or an affiliate URL built from the user's stored consent
 * choices, and parses the prices and promotions. Malformed entries are logged through LogRegistry
 * under one tag, then dropped or given an empty or false default.
 */
package app.productdetails

import app.logging.LogRegistry
import app.prefs.CountryCodes
import app.prefs.PreferencesStore
import app.productdetails.CheckoutFlow.Affiliate
import app.productdetails.CheckoutFlow.OnsiteFlow
import api.model.CheckoutFlow as CheckoutFlowResponse
import api.model.DesignerApiResponseJson
import api.model.LinkResponseJson
import api.model.RelatedProduct
import api.model.SizeResponse
import org.threeten.bp.OffsetDateTime
import java.math.BigDecimal
import api.model.StockBadge
import com.dalterel.product_details.productDetails.exceptions.DateParsingException
import com.dalterel.product_details.productDetails.exceptions.IncorrectBuyOptionException
import com.dalterel.product_details.productDetails.exceptions.IncorrectImagesException
import com.dalterel.product_details.productDetails.exceptions.IncorrectLinksException
import com.dalterel.product_details.productDetails.exceptions.PromotionException
import org.threeten.bp.format.DateTimeFormatter

/**
 * Holds no state besides the preferences store, so each method maps its input afresh and one
 * instance can serve repeated calls.
 */
class ProductDetailsMapper2(private val consent: PreferencesStore) : ProductDetailsMapper {

    /**
     * A missing flag counts as unavailable.
     */
    override fun isAvailable(isAvailable: Boolean?) = isAvailable ?: false

    override fun normalizeImages(apiImages: List<String>?): List<String> {
        // Only a null list is logged as an error, and an empty list passes through unlogged. The
        // error call's result is discarded and an empty list is returned in its place.
        return apiImages ?: LogRegistry.error(
            tag = LOG_TAG,
            exception = IncorrectImagesException(),
        ).run { emptyList() }
    }

    override fun toDesignerResponse(designer: DesignerApiResponseJson?): DesignerResponse? {
        // A missing designer gives null; otherwise only the first letter of the brand type is
        // capitalized, so "luxury" becomes "Luxury" and the rest is kept.
        return designer?.let {
            DesignerResponse(
                name = it.name,
                slug = it.slug,
                type = it.brandType?.replaceFirstChar { firstChar -> firstChar.uppercaseChar() },
            )
        }
    }

    /**
     * Uses the same grouping as the size list inside each buy option in collectNames.
     */
    override fun toProductSizes(productSizes: List<SizeResponse>): SizeState = toSizeState(productSizes)

    /**
     * Sizes with localized schemas group under each schema's name, with the user's default schema
     * from the first size that names one; otherwise each size stands as the retailer gives it.
     */
    private fun toSizeState(productSizes: List<SizeResponse>): SizeState {
        // Once at least one size has localized entries, sizes without them are dropped, so a mixed
        // list shows only the localized sizes.
        val localized = productSizes.filter { !it.localizedSizes.isNullOrEmpty() }
        if (localized.isEmpty()) {
            // Retailer mode prefers the size's own display text, then the retailer's, then the raw
            // size; a missing stock flag means out of stock.
            return SizeState.Retailer(productSizes.map { size ->
                SizeState.Retailer.RetailerSizeResponse(
                    id = size.rawSize,
                    text = size.displaySize ?: size.retailerSize?.displaySize ?: size.rawSize,
                    inStock = size.inStock ?: false,
                    isSizePinned = size.isSizePinned,
                    rawSize = size.rawSize,
                )
            })
        }
        // When no localized size names a default schema, the default is an empty string.
        val defaultSchema = localized.firstNotNullOfOrNull { it.userDefaultSchema }.orEmpty()
        // LinkedHashMap keeps schemas in the order they are first met across the sizes.
        val bySchema = LinkedHashMap<String, MutableList<SizeState.Localized.LocalizedSizeResponse>>()
        // A size lacking some schema is simply absent from that schema's list: size A with EU and
        // UK plus size B with EU only gives EU=[A,B] and UK=[A]. The non-null assertion relies on
        // the filter above. Here the retailer's display text wins over the size's own, the reverse
        // of retailer mode.
        localized.forEach { size ->
            size.localizedSizes!!.forEach { (schema, schemaSize) ->
                bySchema.getOrPut(schema) { mutableListOf() } += SizeState.Localized.LocalizedSizeResponse(
                    id = size.rawSize,
                    localizedSizeText = schemaSize.displaySize,
                    retailerSizeText = size.retailerSize?.displaySize ?: size.displaySize ?: size.rawSize,
                    userDefaultSchema = defaultSchema,
                    inStock = size.inStock ?: false,
                    isSizePinned = size.isSizePinned,
                    rawSize = size.rawSize,
                    retailerSizeTag = size.retailerSize?.tag.orEmpty(),
                )
            }
        }
        return SizeState.Localized(bySchema, defaultSchema)
    }

    /** A price text and its amount as a number; no text gives no price. */
    private fun parsePrice(text: String?, currency: String?): PriceInfoResponse? =
        text?.let { PriceInfoResponse(it, parseAmount(it), currency) }

    /** A comma after any dot is the decimal separator, unless it stands alone before exactly three digits. */
    private fun parseAmount(text: String): BigDecimal? {
        // Everything but digits, dots and commas is stripped, so currency signs and spaces vanish
        // before the separators are judged.
        val digits = text.replace(Regex("[^0-9.,]"), "")
        val comma = digits.lastIndexOf(',')
        val dot = digits.lastIndexOf('.')
        // "€1.234,56" gives comma 5 > dot 1, so the comma is decimal and the result is 1234.56.
        // "1,234" has no dot and three digits after the comma, so the comma is grouping and the
        // result is 1234. "12,5" has one digit after the comma and gives 12.5. "1,234.56" has the
        // dot last, so its commas are dropped.
        val decimalComma = comma > dot && (dot >= 0 || digits.length - comma - 1 != 3)
        val normalized = if (decimalComma) digits.replace(".", "").replace(',', '.') else digits.replace(",", "")
        // Text with no digits, or with several dots left over such as "1.234.567", does not parse
        // and gives null rather than an error.
        return normalized.toBigDecimalOrNull()
    }

    /**
     * A null link list is logged and gives an empty list. Each link that fails a check below is
     * logged and skipped, and the other links are still mapped.
     */
    override fun collectNames(
        userCountry: String,
        apiLinks: List<LinkResponseJson>?
    ): List<BuyOptionResponse> {
        return apiLinks?.mapNotNull { link ->
            if (link.retailerName == null) {
                LogRegistry.error(
                    tag = LOG_TAG,
                    exception = IncorrectBuyOptionException(
                        "cannot create a BuyOption without: retailerName: " +
                                "${link.retailerName}, affiliateUrl: ${link.merchantUrl}"
                    ),
                )
                return@mapNotNull null
            }
            // A link with no size list is dropped, while an empty list is kept and yields an empty
            // retailer size state.
            val sizes = link.sizes?.let { sizes ->
                toSizeState(sizes)
            }
            if (sizes == null) {
                LogRegistry.error(
                    tag = LOG_TAG,
                    exception = IncorrectBuyOptionException("cannot create a BuyOption without sizes")
                )
                return@mapNotNull null
            }
            val priceInformation = link.priceInfo
            // One currency from the link's price info applies to all three prices below.
            val currencyCode = priceInformation?.currencyCode
            // Checkout links keep an onsite flow only when the API names one. A null flow leaves
            // checkoutFlow null, and the link is dropped further down.
            val checkoutFlow = if (link.isCheckout) {
                when (link.checkoutFlow) {
                    null -> null
                    CheckoutFlowResponse.Native -> {
                        OnsiteFlow.NativeFlow
                    }
                    CheckoutFlowResponse.Klarna -> {
                        OnsiteFlow.KlarnaFlow
                    }
                }
            } else {
                // The store is queried for every non-checkout link, so each URL carries the
                // choices stored at the moment of mapping.
                val preferences = consent
                // The user's consent choices for their region are appended as query parameters
                val url = buildMap<String, Boolean> {
                    // GDPR is checked first, so a country matching both rule sets gets only the
                    // three GDPR flags, and a country matching neither gets no flags.
                    if (CountryCodes.isGdprCountry(userCountry)) {
                        put(CONSENT_ANALYTICS, preferences.isGdprAllowAnalyticalPerformance())
                        put(CONSENT_ADVERTISING, preferences.isGdprAllowPersonalisedAdvertising())
                        put(CONSENT_CUSTOMIZATION, preferences.isGdprAllowSiteCustomisation())
                    } else if (CountryCodes.isCcpaCountry(userCountry)) {
                        put(CPRA_OPT_OUT_SELL, preferences.isDoNotSellMyData())
                        put(CPRA_OPT_OUT_SHARE, preferences.isDoNotShareMyData())
                    }
                }.map { (key, value) -> "$key=$value" }
                    .joinToString(separator = "&", prefix = AFFILIATE_DOMAIN + link.merchantUrl + "&")
                // Each pair becomes key=value joined by "&" after the domain, the merchant URL and
                // one "&". A GDPR user allowing only analytics gets
                // ...&consent_analytics=true&consent_advertisement=false&consent_customization=false.
                // With no flags, the URL ends in a bare "&".
                Affiliate(url)
            }
            return@mapNotNull if (checkoutFlow != null) {
                // Missing sale or stock flags become false, a missing slug or store data becomes
                // empty, and each price text is parsed into an amount as well as kept as text.
                BuyOptionResponse(
                    retailerName = link.retailerName,
                    retailerSlug = link.retailerSlug.orEmpty(),
                    purchaseFlowType = checkoutFlow,
                    onSale = link.isOnSale ?: false,
                    inStock = link.isInStock ?: false,
                    originalPrice = parsePrice(link.price, currencyCode),
                    finalPrice = parsePrice(link.finalPrice, currencyCode),
                    discountedPrice = parsePrice(link.salePrice, currencyCode),
                    sizeSchema = sizes,
                    linkId = link.linkId,
                    promotions = link.promotions.orEmpty().mapNotNull { promotion ->
                        val discountType = when (promotion.discountType) {
                            "percent_discount" -> DiscountType.PERCENT_DISCOUNT
                            "amount_discount" -> DiscountType.AMOUNT_DISCOUNT
                            "free_shipping" -> DiscountType.FREE_SHIPPING
                            else -> {
                                // An unknown discount type drops only that promotion, because the
                                // return below targets the inner mapNotNull over promotions, not
                                // the one over links.
                                LogRegistry.error(
                                    tag = LOG_TAG,
                                    exception = PromotionException(
                                        "Expected different value for DiscountTypeResponse. " +
                                                "Provided value: ${promotion.discountType}"
                                    )
                                )
                                return@mapNotNull null
                            }
                        }
                        PromotionResponse(
                            description = promotion.description,
                            code = promotion.code,
                            minSpend = promotion.minSpend,
                            maxSpend = promotion.maxSpend,
                            minItems = promotion.minItems,
                            maxItems = promotion.maxItems,
                            expiryDate = promotion.expiryDate?.let { dateString ->
                                try {
                                    // The expiry must be an ISO timestamp with seconds and a zone
                                    // offset. It is reformatted as two-digit day, short month name
                                    // in the default locale, and year. A parse failure is logged
                                    // and leaves the expiry null, and the promotion is still kept.
                                    val parsedDate = OffsetDateTime.parse(
                                        dateString,
                                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")
                                    )
                                    DateTimeFormatter.ofPattern("dd MMM yyyy").format(parsedDate)
                                } catch (e: Exception) {
                                    LogRegistry.error(
                                        tag = LOG_TAG,
                                        exception = DateParsingException(e.message)
                                    )
                                    null
                                }
                            },
                            discountType = discountType,
                            discountAmount = promotion.discountAmount,
                            priceWhenApplied = promotion.priceWhenApplied,
                            guaranteed = promotion.guaranteed ?: false,
                            identifier = promotion.identifier,
                        )
                    },
                    storeInformation = link.dataPoints ?: emptyList(),
                    bestOfferLabel = link.bestOfferLabel?.let {
                        // The best-offer label is kept only when both its type and its value are
                        // present.
                        val labelType = it.getLabelType()
                        val value = it.getValue()
                        if (labelType != null && value != null) {
                            BestOfferResponse(value = value, type = labelType)
                        } else {
                            null
                        }
                    },
                )
            } else {
                // Only checkout links whose API flow was null reach here, because the affiliate
                // branch always produces a flow.
                LogRegistry.error(
                    tag = LOG_TAG,
                    exception = IncorrectBuyOptionException("cannot create an ICON BuyOption with null checkoutFlow")
                )
                null
            }
        } ?: run {
            // Reached only when apiLinks is null, since mapNotNull itself returns a list even when
            // every link is dropped.
            LogRegistry.error(
                tag = LOG_TAG,
                exception = IncorrectLinksException(),
            )
            emptyList()
        }
    }

    /**
     * A related product is kept only if every field read with an elvis return is present; sale
     * price and stock badge are the only optional inputs. A null input list gives null, not an
     * empty list.
     */
    override fun toArrayList(list: List<RelatedProduct>?): ArrayList<RelatedProductsItemResponse>? {
        return list?.mapNotNullTo(ArrayList()) { relatedProduct ->
            RelatedProductsItemResponse(
                designerSlug = relatedProduct.designerSlug ?: return@mapNotNullTo null,
                image = relatedProduct.image ?: return@mapNotNullTo null,
                price = relatedProduct.price ?: return@mapNotNullTo null,
                salePrice = relatedProduct.salePrice,
                designerName = relatedProduct.designerName ?: return@mapNotNullTo null,
                title = relatedProduct.title ?: return@mapNotNullTo null,
                productId = relatedProduct.productId ?: return@mapNotNullTo null,
                discount = relatedProduct.discount ?: return@mapNotNullTo null,
                slug = relatedProduct.slug ?: return@mapNotNullTo null,
                isPinned = relatedProduct.isPinned ?: return@mapNotNullTo null,
                freeShipping = relatedProduct.freeShipping ?: return@mapNotNullTo null,
                currencyCode = relatedProduct.priceInfo?.currencyCode ?: return@mapNotNullTo null,
                category = relatedProduct.category ?: return@mapNotNullTo null,
                onSale = relatedProduct.onSale ?: return@mapNotNullTo null,
                isIcon = relatedProduct.isIcon ?: return@mapNotNullTo null,
                nudgeType = relatedProduct.nudgeType.let { stockBadge ->
                    when (stockBadge) {
                        // Stock badges become integer codes, with no badge as 0. The when is
                        // exhaustive over the enum, so a new badge constant will not compile until
                        // it is mapped here.
                        null -> 0
                        StockBadge.OUT_OF_STOCK -> 1
                        StockBadge.LOW_STOCK -> 2
                        StockBadge.ON_SALE -> 3
                        StockBadge.TRENDING -> 4
                    }
                },
            )
        } ?: run {
            // Reached only for a null input list.
            return null
        }
    }

    companion object {
        /**
         * Shared tag for every error this mapper logs.
         */
        private const val LOG_TAG = "ProductDetailsApiResponseMapper"
        /**
         * The merchant URL is appended to this with no separator in between.
         */
        private const val AFFILIATE_DOMAIN = "https://www.shop.example"
        private const val CONSENT_ANALYTICS = "consent_analytics"
        private const val CONSENT_ADVERTISING = "consent_advertisement"
        private const val CONSENT_CUSTOMIZATION = "consent_customization"
        private const val CPRA_OPT_OUT_SELL = "cpra_opt_out_sell"
        private const val CPRA_OPT_OUT_SHARE = "cpra_opt_out_share"
    }
}
