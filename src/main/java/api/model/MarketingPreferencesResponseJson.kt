/*
 * Wraps the "settings" JSON array of marketing preference items read by Gson; equality and hashing
 * delegate to that list.
 */
package api.model

import com.google.gson.annotations.SerializedName

class MarketingPreferencesResponseJson {
    @SerializedName("settings")
    val settings: List<MarketingItemResponseJson?>? = null

    override fun toString(): String {
        return "MarketingPreferencesResponseJson(settings=" + settings + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketingPreferencesResponseJson) return false
        if (settings != other.settings) return false
        return true
    }

    override fun hashCode(): Int {
        // A missing list hashes to 0, and null entries inside it are allowed.
        return settings?.hashCode() ?: 0
    }
}
