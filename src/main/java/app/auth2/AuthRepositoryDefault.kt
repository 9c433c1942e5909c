/*
 * Obtains, stores and hands out access tokens by calling AuthApi and writing the results into the
 * preferences of AuthTokenStore. Login, refresh and guest login each write a token, refresh token,
 * type and absolute expiry in seconds under the same four keys. getToken reads them back through
 * loadToken and refreshes only when the stored expiry has passed. IOExceptions map to their own
 * result cases apart from other failures.
 */
package app.auth2

import auth.AuthTokenStore
import auth.LocalAuthToken
import app.logging.LogRegistry
import app.util2.TimeSource
import com.dalterel.auth.data.GuestLoginFailed
import com.dalterel.auth.data.UnknownRefreshException
import config.AuthConfig
import java.io.IOException
import java.util.Locale

class AuthRepositoryDefault(
	private val remote: AuthApi,
	private val tokenStore: AuthTokenStore,
	private val config: AuthConfig,
	private val currentTimeProvider: TimeSource,
	private val locale: Locale,
) : AuthRepository, AuthTokenSource {

	/**
	 * Any unsuccessful HTTP response, whatever its code, is reported as invalid credentials.
	 */
	override suspend fun login(username: String, password: String): LoginResult {
		return try {
			val response = remote.login(
				"YOUR_CLIENT_ID",
				"YOUR_CLIENT_SECRET",
				"password",
				username,
				password
			)
			if (response.isSuccessful()) {
				val body = response.body()!!
				val authToken = body.accessToken
				// Expiry is stored as an absolute second count, not a lifetime: at clock 1000 with
				// expires_in 3600 the stored value is 4600, which getToken later compares against
				// the clock.
				val expiry = currentTimeProvider.currentTimeSeconds() + body.expiresIn
				val editor = tokenStore.prefs.edit()
				editor.putString("KEY_TOKEN", authToken)
				editor.putString("KEY_REFRESH", body.refreshToken)
				editor.putString("KEY_TYPE", "Bearer")
				editor.putLong("KEY_EXPIRY", expiry)
				editor.commit()

				LoginResult.Success
			} else {
				LoginResult.InvalidCredentials
			}
		} catch (e: IOException) {
			LoginResult.NetworkError
		} catch (e: Exception) {
			LoginResult.UnknownError
		}
	}

	/**
	 * Sends the stored refresh token and, on success, overwrites all four stored values, including
	 * the new refresh token from the server.
	 */
	suspend fun refreshToken(token: LocalAuthToken): TokenResult {
		return try {
			val tokenRefresh = token.refresh
			val response = remote.refreshToken(
				"YOUR_CLIENT_ID",
				"YOUR_CLIENT_SECRET",
				"refresh_token",
				tokenRefresh
			)
			if (response.isSuccessful()) {
				val body = response.body()!!
				val authToken = body.accessToken
				val refreshToken = body.refreshToken
				val expiry = currentTimeProvider.currentTimeSeconds() + body.expiresIn
				val editor = tokenStore.prefs.edit()
				editor.putString("KEY_TOKEN", authToken)
				editor.putString("KEY_REFRESH", refreshToken)
				editor.putString("KEY_TYPE", "Bearer")
				editor.putLong("KEY_EXPIRY", expiry)
				editor.commit()
				// The type is always reported as Bearer here, whatever token_type the server sent.
				TokenResult.Success(body.accessToken, "Bearer")
			} else if (response.code() == 401 || response.code() == 400) {
				// A refresh token the server refuses comes back as 400 (invalid_grant) or 401.
				TokenResult.Rejected
			} else {
				// Other failures are logged and reported as a failed refresh, unlike a refused token.
				val error = UnknownRefreshException(response.code())
				LogRegistry.Logger.errorWithMessage("AuthRepository", error, "Unknown refresh exception")
				TokenResult.RefreshFailed(error)
			}
		} catch (e: IOException) {
			e.printStackTrace()
			TokenResult.RefreshFailed(e)
		} catch (e: Exception) {
			e.printStackTrace()
			TokenResult.RefreshFailed(e)
		}
	}

	/**
	 * A refresh happens only when expiry is strictly before now: with a stored expiry of 4600,
	 * time 4600 returns the stored token and time 4601 refreshes.
	 */
	override suspend fun getToken(): TokenResult {
		val storedToken = tokenStore.loadToken()
		return if (storedToken == null) {
			TokenResult.NoToken
		} else {
			val expiry = storedToken.expiry
			val time = currentTimeProvider.currentTimeSeconds()
			if (expiry < time) {
				refreshToken(storedToken)
			} else {
				TokenResult.Success(storedToken.token, storedToken.type)
			}
		}
	}

	/**
	 * Overwrites the four keys the login paths write, using null strings and an expiry of -1
	 * instead of removing them.
	 */
	override fun logout() {
		val editor = tokenStore.prefs.edit()
		editor.putString("KEY_TOKEN", null)
		editor.putString("KEY_REFRESH", null)
		editor.putString("KEY_TYPE", null)
		editor.putLong("KEY_EXPIRY", -1L)
		editor.commit()
	}

	/**
	 * Does not look at expiry, so a stored token that has expired still counts as logged in.
	 */
	override suspend fun isLoggedIn(): Boolean {
		return tokenStore.loadToken() != null
	}

	override suspend fun guestLogin(): GuestLoginResult {
		return try {
			// The server receives the country of the injected locale, not a user choice.
			val result = remote.guestLogin(locale.country)
			if (result.isSuccessful()) {
				val body = result.body()!!
				val authToken = body.accessToken
				// With Long.MAX_VALUE as expiry, getToken's expiry < time check is never true, so
				// it never tries to refresh a guest token.
				val expiry = Long.MAX_VALUE

				// Guest tokens have no refresh token and never expire
				val editor = tokenStore.prefs.edit()
				editor.putString("KEY_TOKEN", authToken)
				editor.putString("KEY_REFRESH", "")
				// Guest tokens use type Token instead of Bearer; getToken returns this stored type
				// with the token.
				editor.putString("KEY_TYPE", "Token")
				editor.putLong("KEY_EXPIRY", expiry)
				editor.commit()

				// Only the exact strings M and F are recognised; any other value, lowercase
				// included, maps to 3.
				val gender = when (body.user.gender) {
					"M" -> 1
					"F" -> 2
					else -> 3
				}
				GuestLoginResult.Success(body.user.id, body.user.country, gender)
			} else {
				// The error body text may be null; it is wrapped with the status code for logging.
				val error = GuestLoginFailed(result.code(), result.errorBody()?.string())
				LogRegistry.error("AuthRepository", error)
				GuestLoginResult.Failure
			}
		} catch (e: IOException) {
			GuestLoginResult.NetworkError
		} catch (e: Exception) {
			LogRegistry.error("AuthRepository", e)
			GuestLoginResult.Failure
		}

	}
}
