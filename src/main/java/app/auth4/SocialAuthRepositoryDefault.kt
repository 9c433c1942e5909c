/*
 * Implements AuthRepository on top of SocialAuthService. signIn and signUp exchange a Facebook
 * access token or a Google id token for a key, which they store in AuthTokenStore's preferences.
 * loadUser and refreshUser call the matching register endpoint with the locale's country and turn
 * the body into a UserResult. Every method handles errors the same way: an unsuccessful response
 * is logged, an IOException is mapped to a distinct result without logging, and any other
 * exception is logged.
 */
package app.auth4

import androidx.core.content.edit
import auth.AuthTokenStore
import com.dalterel.app.auth4.Gender
import com.dalterel.auth.social.data.FacebookLoginFailed
import com.dalterel.auth.social.data.GoogleLoginFailed
import app.logging.LogRegistry.Logger
import java.io.IOException
import java.util.Locale

class SocialAuthRepositoryDefault(private val remote: SocialAuthService,
                                  private val preferencesProvider: AuthTokenStore,
                                  private val locale: Locale) : AuthRepository {

	override suspend fun signIn(userLogin: UserLogin): AuthResult {
		try {
			val result = remote.loginWithFacebook(accessToken = userLogin.accessToken)
			if (result.isSuccessful) {
				// A successful response with no body makes !! throw a NullPointerException, which
				// the generic catch turns into Failed.
				val token = result.body()!!.key
				// With commit = true the write finishes before Pending is returned, so a reader of
				// prefs right afterwards finds the token.
				preferencesProvider.prefs.edit(commit = true) {
					putString("KEY_TOKEN", token)
					putString("KEY_REFRESH", "")
					putString("KEY_TYPE", "Token")
					// An expiry of Long.MAX_VALUE means the stored key never counts as expired by
					// time.
					putLong("KEY_EXPIRY", Long.MAX_VALUE)
				}

				return AuthResult.Pending
			}
			Logger.error("SocialAuthRepository", FacebookLoginFailed(result.code(), result.errorBody()?.string()))
			return AuthResult.Failed
		} catch (exc: IOException) {
			// This must come before the Exception clause because IOException is a subclass;
			// network failures become Cancelled and are not logged.
			return AuthResult.Cancelled
		} catch (exc: Exception) {
			Logger.error("SocialAuthRepository", exc)
			return AuthResult.Failed
		}
	}

	/**
	 * Same flow as signIn.
	 */
	override suspend fun signUp(userLogin: UserLogin): AuthResult {
		try {
			// The Google id token is read from the accessToken field of UserLogin.
			val result = remote.loginWithGoogle(idToken = userLogin.accessToken)
			if (result.isSuccessful) {
				val token = result.body()!!.key
				preferencesProvider.prefs.edit(commit = true) {
					putString("KEY_TOKEN", token)
					putString("KEY_REFRESH", "")
					putString("KEY_TYPE", "Token")
					putLong("KEY_EXPIRY", Long.MAX_VALUE)
				}

				return AuthResult.Pending
			}
			Logger.error("SocialAuthRepository", GoogleLoginFailed(result.code(), result.errorBody()?.string()))
			return AuthResult.Failed
		} catch (exc: IOException) {
			return AuthResult.Cancelled
		} catch (exc: Exception) {
			Logger.error("SocialAuthRepository", exc)
			return AuthResult.Failed
		}
	}

	override suspend fun loadUser(userLogin: UserLogin): UserResult {
		try {
			// Sends the country of the locale injected in the constructor along with the token.
			val result = remote.registerWithFacebook(
				accessToken = userLogin.accessToken, country = locale.country
			)
			if (result.isSuccessful) {
				val body = result.body()!!
				// The gender match ignores case: "m" becomes "M" and maps to MALE, while null or
				// "x" maps to UNSPECIFIED.
				return UserResult.Success(
					userId = body.id,
					gender = when (body.gender?.uppercase()) {
						"M" -> Gender.MALE
						"F" -> Gender.FEMALE
						else -> Gender.UNSPECIFIED
					},
					country = body.country,
					registrationType = body.registrationType
				)
			}
			Logger.error("SocialAuthRepository", FacebookLoginFailed(result.code(), result.errorBody()?.string()))
			return UserResult.Unknown
		} catch (exc: IOException) {
			// A transport failure is reported as NotRegistered, not Unknown.
			return UserResult.NotRegistered
		} catch (exc: Exception) {
			Logger.error("SocialAuthRepository", exc)
			return UserResult.Unknown
		}
	}

	/**
	 * Same flow as loadUser.
	 */
	override suspend fun refreshUser(userLogin: UserLogin): UserResult {
		try {
			val result = remote.registerWithGoogle(
				idToken = userLogin.accessToken, country = locale.country
			)
			if (result.isSuccessful) {
				val body = result.body()!!
				return UserResult.Success(
					userId = body.id,
					gender = when (body.gender?.uppercase()) {
						"M" -> Gender.MALE
						"F" -> Gender.FEMALE
						else -> Gender.UNSPECIFIED
					},
					country = body.country,
					registrationType = body.registrationType
				)
			}
			Logger.error("SocialAuthRepository", GoogleLoginFailed(result.code(), result.errorBody()?.string()))
			return UserResult.Unknown
		} catch (exc: IOException) {
			// As in loadUser, an IOException yields NotRegistered without logging.
			return UserResult.NotRegistered
		} catch (exc: Exception) {
			Logger.error("SocialAuthRepository", exc)
			return UserResult.Unknown
		}
	}
}
