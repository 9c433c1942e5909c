/*
 * Loads the profile through UserApi and maps the outcome to UserState: an IOException becomes
 * NetworkError, malformed JSON or a status outside 200–299 becomes Failure, and a successful body
 * becomes Success.
 */
package app.user4

import com.google.gson.JsonSyntaxException
import java.io.IOException

class UserRepositoryDefault(
    private val api: UserApi
) : UserRepository {
    override suspend fun getUser(): UserState {
        val response = try {
            api.getProfile()
        } catch (ex: IOException) {
            return UserState.NetworkError
        } catch (ex: JsonSyntaxException) {
            return UserState.Failure
        }

        if (!response.isSuccessful) {
            return UserState.Failure
        }

        val user = response.body()!!
        // Gender is matched case-insensitively, so "f" gives 2, while null or any other value
        // gives 3.
        val genderInt = when(user.gender?.uppercase()) {
            "M" -> 1
            "F" -> 2
            else -> 3
        }
        return UserState.Success(
            user.id,
            genderInt,
            user.country
        )
    }
}
