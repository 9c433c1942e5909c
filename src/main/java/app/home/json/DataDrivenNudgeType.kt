/*
 * Gson enum of nudge kinds, each read from its lowercase wire string through SerializedName.
 */
package app.home.json

import com.google.gson.annotations.SerializedName as b_2

enum class DataDrivenNudgeType {
    @b_2("out_of_stock")
    OUT_OF_STOCK,

    @b_2("low_stock")
    LOW_STOCK,

    @b_2("sale")
    ON_SALE,

    @b_2("trending")
    TRENDING,
}
