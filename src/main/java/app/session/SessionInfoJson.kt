/*
 * Gson shape of the stored session: its UUID and its expiry time in milliseconds from the
 * TimeSource, both nullable when absent.
 */
package app.session

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class SessionInfoJson(
    @SerializedName("id") val id: UUID?,
    @SerializedName("expiry") val sessionExpiryMillis: Long?,
)
