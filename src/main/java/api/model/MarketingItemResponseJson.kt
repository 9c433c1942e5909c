/*
 * Holds one marketing preference setting as Gson reads it: an id, an enabled flag and a private
 * display name that only toString, equals and hashCode use.
 */
package api.model

import com.google.gson.annotations.SerializedName

class MarketingItemResponseJson {
    @SerializedName("id")
    val id: String? = null

    /**
     * Primitive Boolean, so a missing key reads as disabled.
     */
    @SerializedName("enabled")
    val enabled: Boolean = false

    @SerializedName("displayable_name")
    private val displayableName: String? = null

    override fun toString(): String {
        // Labels the display name as displayedName, not by its property name.
        return "MarketingItemResponseJson(id=" + id + ", enabled=" + enabled + ", displayedName=" + displayableName + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketingItemResponseJson) return false
        if (id != other.id) return false
        if (enabled != other.enabled) return false
        if (displayableName != other.displayableName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + (displayableName?.hashCode() ?: 0)
        return result
    }
}
