/*
 * Models feed rows as a sealed hierarchy, so FeedAdapter's when expressions are checked for
 * exhaustiveness. The header and product card carry data and compare by value. The banner and
 * related-products header are data-free singletons.
 */
package ugl.feed

sealed class UglFeedUi {

    data class UglHeaderUi(val title: String) : UglFeedUi()

    object InformationBannerUi : UglFeedUi()

    object RelatedProductsHeaderUi : UglFeedUi()

    data class UglProductCardUI(
        val designerSlug: String,
        val slug: String,
        val image: String,
        val price: String,
        val salePrice: String?,
        val designerName: String,
        val title: String,
        val productCategory: String?,
        val productId: String,
        val discount: String,
        val isPinned: Boolean,
        val freeShipping: Boolean,
        val nudgeType: Int,
    ) : UglFeedUi() {

        // nudgeType is an encoded value (0 means none, else the wishlist nudge's ordinal plus one),
        // so it is printed through its name
        override fun toString(): String {
            // Example: nudgeType 0 gives getOrNull(-1), which prints null, and nudgeType 1 prints
            // the first entry. A value past the entries also prints null instead of throwing,
            // unlike the adapter's entries[it - 1].
            return "UglProductCardUI(designerSlug=$designerSlug, slug=$slug, image=$image, price=$price" +
                ", salePrice=$salePrice, designerName=$designerName, title=$title" +
                ", productCategory=$productCategory, productId=$productId, discount=$discount" +
                ", isPinned=$isPinned, freeShipping=$freeShipping" +
                ", nudgeType=${app.wishlist.WishlistItemNudgeType.entries.getOrNull(nudgeType - 1)})"
        }
    }
}
