/*
 * Models the rows of a home feed as a closed set of value types: two product cards that carry a
 * like state and a nudge code, and a plain grid product whose nudge is always 0. Each subclass
 * overrides equals and hashCode field by field, so two items are equal only when every field
 * matches, including the nested HomeTabAnalyticsData. Because of this, lists of these items
 * compare by content and not by identity.
 */
package app.feed5

import android.support.v4.media.a_2
import enums.EnumCodes

/**
 * The base constructor stores id and nudge, so code holding a FeedItem can read both without
 * knowing the subclass. ProductCard and RankedCard override both properties, while GridProduct
 * overrides only id, so its nudge is the 0 passed up.
 */
sealed class FeedItem(open val id: Long, open val nudge: Int) {

    /**
     * Full product card with a price, an optional sale price and discount text; freeShipping and
     * discountPercentage exist only on this type, not on RankedCard.
     */
    class ProductCard(
        override val id: Long,
        val name: String,
        val designer: String,
        val slug: String,
        val image: String,
        val price: String,
        override val nudge: Int,
        val salePrice: String?,
        val liked: Boolean,
        val freeShipping: Boolean,
        val discountPercentage: String?,
        val analyticsData: HomeTabAnalyticsData
    ) : FeedItem(id, nudge), FeedProduct {

        /**
         * Exposes liked through the FeedProduct contract, so like handling can treat ProductCard
         * and RankedCard the same way.
         */
        override val isLiked get() = liked

        /**
         * Field-by-field value equality. Any new constructor property must be added here and in
         * hashCode, or two cards that differ only in that property would compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductCard) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (designer != other.designer) return false
            if (slug != other.slug) return false
            if (image != other.image) return false
            if (price != other.price) return false
            if (nudge != other.nudge) return false
            if (salePrice != other.salePrice) return false
            if (liked != other.liked) return false
            if (freeShipping != other.freeShipping) return false
            if (discountPercentage != other.discountPercentage) return false
            if (analyticsData != other.analyticsData) return false

            return true
        }

        /**
         * Uses the 31-multiplier scheme over the same fields that equals checks, in the same
         * order. Null strings add 0 and booleans add 1 or 0; for example, liked=true multiplies
         * the running result by 31 and then adds 1.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + designer.hashCode()
            result = 31 * result + slug.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + price.hashCode()
            // A nudge code of 0 means no nudge and hashes to 0.
            result = 31 * result + (if (nudge == 0) 0 else EnumCodes.hashOf(nudge))
            result = 31 * result + (salePrice?.hashCode() ?: 0)
            result = 31 * result + (if (liked) 1 else 0)
            result = 31 * result + (if (freeShipping) 1 else 0)
            result = 31 * result + (discountPercentage?.hashCode() ?: 0)
            result = 31 * result + analyticsData.hashCode()
            return result
        }

        /**
         * Prints every field for logging; the nudge is passed through a_2.l instead of being
         * printed as a raw Int.
         */
        override fun toString(): String {
            return "ProductCard(id=$id, name=$name, designer=$designer, slug=$slug, image=$image, price=$price, nudge=${a_2.l(
                    nudge)}, salePrice=$salePrice, liked=$liked, freeShipping=$freeShipping, discountPercentage=$discountPercentage, analyticsData=$analyticsData)"
        }
    }

    /**
     * Same shape as ProductCard, plus a position and without freeShipping or discountPercentage.
     * Because position takes part in equals and hashCode, the same product at a new rank counts as
     * a different item.
     */
    class RankedCard(
        override val id: Long,
        val position: Int,
        val name: String,
        val designer: String,
        val slug: String,
        val image: String,
        val price: String,
        override val nudge: Int,
        val salePrice: String?,
        val liked: Boolean,
        val analyticsData: HomeTabAnalyticsData
    ) : FeedItem(id, nudge), FeedProduct {

        override val isLiked get() = liked

        /**
         * Follows the same field-by-field rule as ProductCard.equals, with position compared right
         * after id.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RankedCard) return false
            if (id != other.id) return false
            if (position != other.position) return false
            if (name != other.name) return false
            if (designer != other.designer) return false
            if (slug != other.slug) return false
            if (image != other.image) return false
            if (price != other.price) return false
            if (nudge != other.nudge) return false
            if (salePrice != other.salePrice) return false
            if (liked != other.liked) return false
            if (analyticsData != other.analyticsData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // Position is already an Int, so it is added directly as its own hash.
            result = 31 * result + position
            result = 31 * result + name.hashCode()
            result = 31 * result + designer.hashCode()
            result = 31 * result + slug.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + price.hashCode()
            // A nudge code of 0 means no nudge and hashes to 0.
            result = 31 * result + (if (nudge == 0) 0 else EnumCodes.hashOf(nudge))
            result = 31 * result + (salePrice?.hashCode() ?: 0)
            result = 31 * result + (if (liked) 1 else 0)
            result = 31 * result + analyticsData.hashCode()
            return result
        }

        override fun toString(): String {
            return "RankedCard(id=$id, position=$position, name=$name, designer=$designer, slug=$slug, image=$image, price=$price, nudge=${a_2.l(
                    nudge)}, salePrice=$salePrice, liked=$liked, analyticsData=$analyticsData)"
        }
    }

    /**
     * Minimal tile with no price, like state or nudge. It does not implement FeedProduct, so code
     * that takes a FeedProduct cannot be given one.
     */
    class GridProduct(
        override val id: Long,
        val name: String,
        val slug: String,
        val image: String,
        val analyticsData: HomeTabAnalyticsData
    ) : FeedItem(id, nudge = 0) {

        /**
         * Compares only the five constructor fields; nudge is skipped because it is always 0 for
         * this type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GridProduct) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (slug != other.slug) return false
            if (image != other.image) return false
            if (analyticsData != other.analyticsData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + slug.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + analyticsData.hashCode()
            return result
        }

        override fun toString(): String {
            return "GridProduct(id=$id, name=$name, slug=$slug, image=$image, analyticsData=$analyticsData)"
        }
    }
}
