/*
 * Gson fills one entry of the settings list through these fields, which other code can only read;
 * equals and hashCode compare all three values.
 */
package app.marketing

import com.google.gson.annotations.SerializedName as b_2

class MarketingItemResponseJson {

    @b_2("id")
    lateinit var id: String
        private set

    @b_2("enabled")
    var enabled = false
        private set

    /**
     * The JSON key differs from the property name.
     */
    @b_2("displayable_name")
    lateinit var displayedName: String
        private set

    override fun toString(): String =
        "MarketingItemResponseJson(id=$id, enabled=$enabled, displayedName=$displayedName)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketingItemResponseJson) return false
        if (id != other.id) return false
        if (enabled != other.enabled) return false
        if (displayedName != other.displayedName) return false
        return true
    }

    /**
     * Uses the same three fields as equals, so equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + displayedName.hashCode()
        return result
    }
}
