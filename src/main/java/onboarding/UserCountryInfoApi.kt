/*
 * Gson model of the country info nested in the profile response. equals and hashCode cover all
 * four fields, including the private countryCode, so that UserApiResponse can compare and hash it
 * as a value. toString prints every field as well.
 */
package onboarding

import com.google.gson.annotations.SerializedName

class UserCountryInfoApi(
    @SerializedName("country_code")
    private val countryCode: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("icon_enabled")
    val iconEnabled: Boolean,
    @SerializedName("icon_only")
    val iconOnly: Boolean
) {
    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = result * 31 + currency.hashCode()
        // Each Boolean adds 1 or 0. For example, countryCode hash h, currency hash c, iconEnabled
        // true and iconOnly false give ((h*31+c)*31+1)*31.
        result = result * 31 + (if (iconEnabled) 1 else 0)
        return result * 31 + (if (iconOnly) 1 else 0)
    }

    override fun toString(): String {
        var sb = StringBuilder()
        sb.append("UserCountryInfoApi(countryCode=")
        sb.append(countryCode)
        sb.append(", currency=")
        sb.append(currency)
        sb.append(", iconEnabled=")
        sb.append(iconEnabled)
        sb.append(", iconOnly=")
        sb.append(iconOnly)
        sb.append(')')
        return sb.toString()
    }

    /**
     * Fields are compared in declaration order, and the private countryCode is read from the other
     * instance, which Kotlin allows inside the same class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return (true)
        }
        if (other !is UserCountryInfoApi) {
            return (false)
        }
        if (!(countryCode == other.countryCode)) {
            return (false)
        }
        if (!(currency == other.currency)) {
            return (false)
        }
        if (!(iconEnabled == other.iconEnabled)) {
            return (false)
        }
        return (iconOnly == other.iconOnly)
    }
}
