/*
 * Gson model of the user profile response, with value equality written by hand. equals compares
 * all five fields, and hashCode folds the same fields with multiplier 31, so equal objects hash
 * alike. The nested UserCountryInfoApi takes part through its own equals and hashCode.
 */
package onboarding

import com.google.gson.annotations.SerializedName

class UserApiResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("country")
    val country: String,
    @SerializedName("country_info")
    val userCountryInfoApi: UserCountryInfoApi,
    @SerializedName("email")
    val email: String,
    @SerializedName("gender")
    val gender: Char
) {
    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits by XOR of its upper and lower halves. For example, id 1
        // gives 1, and id 2^32 also gives 1, since 2^32 xor 1 truncates to 1.
        var result = (id xor (id ushr 32)).toInt()
        result = result * 31 + country.hashCode()
        result = result * 31 + userCountryInfoApi.hashCode()
        result = result * 31 + email.hashCode()
        // gender.code is the char's UTF-16 code unit, so 'M' adds 77 after the last multiply.
        return result * 31 + gender.code
    }

    /**
     * Produces the same shape as a data class string, with the nested info printed through its own
     * toString.
     */
    override fun toString(): String {
        var sb = StringBuilder()
        sb.append("UserApiResponse(id=")
        sb.append(id)
        sb.append(", country=")
        sb.append(country)
        sb.append(", userCountryInfoApi=")
        sb.append(userCountryInfoApi)
        sb.append(", email=")
        sb.append(email)
        sb.append(", gender=")
        sb.append(gender)
        sb.append(')')
        return sb.toString()
    }

    /**
     * Checks identity first, then type, then each field in declaration order, stopping at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return (true)
        }
        if (other !is UserApiResponse) {
            return (false)
        }
        if (!(id == other.id)) {
            return (false)
        }
        if (!(country == other.country)) {
            return (false)
        }
        if (!(userCountryInfoApi == other.userCountryInfoApi)) {
            return (false)
        }
        if (!(email == other.email)) {
            return (false)
        }
        return (gender == other.gender)
    }
}
