/*
 * Wraps the "buy_options" JSON array, read by Gson, as a list of retailer links; equality and
 * hashing delegate to that list.
 */
package api.model

import com.google.gson.annotations.SerializedName

class BuyOptionsResponseJson {
    @SerializedName("buy_options")
    val buyOptions: List<LinkResponseJson?>? = null

    public override fun toString(): String {
        return "BuyOptionsResponseJson(buyOptions=$buyOptions)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuyOptionsResponseJson) return false
        if (buyOptions != other.buyOptions) return false
        return true
    }

    /**
     * A missing array hashes to 0, and both the list and its entries may be null.
     */
    override fun hashCode(): Int {
        return buyOptions?.hashCode() ?: 0
    }
}
