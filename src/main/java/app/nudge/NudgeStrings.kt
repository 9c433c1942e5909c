package app.nudge

import com.dalterel.lystapp.R

/** The banner text of a product card's stock nudge; the codes follow the API's stock badges. */
object NudgeStrings {
    fun stringResFor(nudgeType: Int): Int = when (nudgeType) {
        1 -> R.string.product_card_nudge_out_of_stock
        2 -> R.string.product_card_nudge_low_stock
        3 -> R.string.product_card_nudge_on_sale
        else -> R.string.product_card_nudge_trending
    }
}
