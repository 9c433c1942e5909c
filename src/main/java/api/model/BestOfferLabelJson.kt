/*
 * Holds a best-offer label that Gson reads from the "value" and "label_type" JSON keys. It exposes
 * them through two getters and compares by value.
 */
package api.model

import com.google.gson.annotations.SerializedName

class BestOfferLabelJson {
    @SerializedName("value")
    private val value: String? = null

    @SerializedName("label_type")
    private val type: String? = null

    fun getValue(): String? {
        return value
    }

    fun getLabelType(): String? {
        return type
    }

    override fun toString(): String {
        return "BestOfferLabelJson(value=" + value + ", type=" + type + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BestOfferLabelJson) return false
        if (value != other.value) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Combines the two fields with the factor 31, counting a null as 0, so when both are null the
     * hash is 0.
     */
    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }
}
