package app.search

import androidx.annotation.StringRes
import com.dalterel.lystapp.R

/**
 * The nudge a feed product card shows, as LoadFeedProductsUseCaseDefault maps it from the shop
 * response. A product without a nudge carries null, not NONE.
 */
enum class NudgeType(@StringRes val stringId: Int) {
    NONE(R.string.product_card_nudge_trending),
    RESTOCK(R.string.product_card_nudge_low_stock),
    SALE_WITH_TIME(R.string.product_card_nudge_on_sale),
    SALE(R.string.product_card_nudge_on_sale)
}
