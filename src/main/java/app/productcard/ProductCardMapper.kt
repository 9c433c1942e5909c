package app.productcard

import app.productjson.DiscoveryDetails
import app.deeplink.j_2
import discovery2.DiscoveryCard
import discovery2.DiscoveryDetailsAnalyticsDataResponse
import discovery2.DiscoveryDetailsState
import discovery2.HeroImageResponse
import dz.b_2
import rz.d0_2
import stock.status.StockStatusMapper
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigInteger
import java.security.SecureRandom

/**
 * Each method casts value to the type it needs, so an instance only serves the role its
 * constructor set up; other methods throw on the cast.
 */
class ProductCardMapper : b_2 {

    @JvmField
    var value: Any? = null

    // Only mode 2 sets up the buffer used by the write methods.
    constructor(mode: Int) {
        // Other modes leave value null, so the write methods fail on the cast.
        if (mode == 2) {
            value = ByteArrayOutputStream()
        }
    }

    constructor(stockStatusMapper: StockStatusMapper) {
        value = stockStatusMapper
    }

    fun toProductCards(details: DiscoveryDetails): DiscoveryDetailsState {
        // No items yields Empty rather than a Success with zero products.
        if (details.items.isEmpty()) return DiscoveryDetailsState.Empty

        val title = details.title
        val description = details.subtitle
        val heroImage = details.image?.let {
            HeroImageResponse(
                url = it.imageUrl,
                width = it.size.width,
                height = it.size.height,
                source = it.source,
            )
        }

        // Counts every item, including ones with no card: 5 items with one lacking a card give
        // productsCount 5 but only 4 cards.
        val totalItems = details.items.size
        val analytics = DiscoveryDetailsAnalyticsDataResponse(
            name = title,
            isAutomated = details.isAutomated,
            productsCount = details.items.size.toString()
        )

        val cards = mutableListOf<DiscoveryCard>()
        // Rank is index + 1 over all items, so a skipped item still uses up a rank. A rankedCard's
        // card wins over productCard. Required fields use !!, so one missing value fails the whole
        // mapping.
        details.items.forEachIndexed { index, item ->
            val card = item.rankedCard?.card ?: item.productCard

            card?.let {
                cards.add(
                    when (it.widgetType.lowercase()) {

                        "product_card" -> DiscoveryCard.ProductCard(
                            id = it.productId!!,
                            name = it.title!!,
                            brandName = it.designerName!!,
                            slug = it.slug!!,
                            imageUrl = it.image!!,
                            price = it.price!!,
                            oldPrice = it.salePrice,
                            isLiked = it.isPinned ?: false,
                            isFreeShipping = it.freeShipping ?: false,
                            discount = it.discount.takeUnless { d -> d == "0%" },
                            statusIcon = it.nudgeType?.let { n -> (value as StockStatusMapper).statusCode(n) } ?: 0,
                            analyticsData = analytics
                        )

                        "ranked_card" -> DiscoveryCard.RankedCard(
                            id = it.productId!!,
                            rank = index + 1,
                            name = it.title!!,
                            brandName = it.designerName!!,
                            slug = it.slug!!,
                            imageUrl = it.image!!,
                            price = it.price!!,
                            oldPrice = it.salePrice,
                            isLiked = it.isPinned!!,
                            statusIcon = it.nudgeType?.let { n -> (value as StockStatusMapper).statusCode(n) } ?: 0,
                            analyticsData = analytics
                        )

                        "image_card" -> DiscoveryCard.ImageCard(imageUrl = it.imageUrl!!)

                        else -> DiscoveryCard.UnknownCard(type = it.widgetType)
                    }
                )
            }
        }

        return DiscoveryDetailsState.Success(
            name = title,
            description = description,
            heroImage = heroImage,
            productsCount = totalItems,
            products = cards,
            analyticsData = analytics,
            nextPage = details.pagingInfo.nextPage
        )
    }

    /**
     * Requires value to be a SecureRandom, else the cast throws.
     */
    override fun a(): j_2 {
        val generator = d0_2(value as SecureRandom)
        return j_2(generator.a(), generator)
    }

    /**
     * Big-endian: 0x01020304 is written as bytes 01 02 03 04.
     */
    fun writeInt(number: Int) {
        (value as ByteArrayOutputStream).write(number ushr 24 and 0xff)
        (value as ByteArrayOutputStream).write(number ushr 16 and 0xff)
        (value as ByteArrayOutputStream).write(number ushr 8 and 0xff)
        (value as ByteArrayOutputStream).write(number and 0xff)
    }

    fun writeBigInteger(integer: BigInteger) {
        // toByteArray is two's complement with a sign byte: 128 becomes 00 80, written as length 2
        // then those bytes.
        writeBytes(integer.toByteArray())
    }

    // Writes the length as a 4-byte prefix, then the bytes.
    fun writeBytes(bytes: ByteArray) {
        writeInt(bytes.size)
        try {
            (value as ByteArrayOutputStream).write(bytes)
        } catch (e: IOException) {
            // IOException is rethrown unchecked so callers need not declare it.
            throw IllegalStateException(e.message, e)
        }
    }
}
