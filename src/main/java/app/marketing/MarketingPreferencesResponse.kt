/*
 * Gson target for the settings wrapper that both endpoints return.
 */
package app.marketing

import com.google.gson.annotations.SerializedName as b_2

class MarketingPreferencesResponse {

    @b_2("settings")
    lateinit var settings: List<MarketingItemResponseJson>
        private set

    override fun toString(): String =
        "MarketingPreferencesResponseJson(settings=$settings)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketingPreferencesResponse) return false
        if (settings != other.settings) return false
        return true
    }

    /**
     * Delegates to the list, whose equality compares entries by MarketingItemResponseJson.equals.
     */
    override fun hashCode(): Int = settings.hashCode()
}
