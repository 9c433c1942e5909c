/*
 * User lookup outcome: not registered, unknown, or the user's id, gender, optional country and
 * registration type.
 */
package app.auth4

import com.dalterel.app.auth4.Gender

sealed class UserResult {
    object NotRegistered : UserResult()
    object Unknown : UserResult()
    data class Success(val userId: Long, val gender: Gender, val country: String?, val registrationType: String?) : UserResult()
}
