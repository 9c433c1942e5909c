/*
 * Persisted session fields mapped to snake_case JSON keys; each is nullable, so an empty session
 * is all nulls.
 */
package session

import java.util.UUID
import com.google.gson.annotations.SerializedName as b_2

data class SessionInfoJson(
    @b_2("user_id")
    val userId: Long?,
    @b_2("sequence")
    val sequence: Int?,
    @b_2("last_screen_view")
    val lastScreenView: UUID?,
    @b_2("last_session_id")
    val lastSessionId: UUID?,
)
