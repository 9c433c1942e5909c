package app.auth4

import androidx.core.content.edit
import auth.AuthTokenStore
import com.dalterel.auth.social.data.FacebookLoginFailed
import com.dalterel.auth.social.data.GoogleLoginFailed
import app.logging.LogRegistry.Logger
import java.io.IOException
import java.util.Locale

/**
 * Exchanges a social provider access token for a stored session token or a user record; every
 * failure comes back as a result value, never as a thrown exception.
 */
class SocialAuthRepositoryDefault(private val remote: SocialAuthService,
                                  private val preferencesProvider: AuthTokenStore,
                                  private val locale: Locale) : AuthRepository {

	override suspend fun authenticateWithFacebook(userLogin: UserLogin): AuthResult {
		try {
			val result = remote.loginWithFacebook(associationToken = userLogin.accessToken)
			if (result.isSuccessful) {
				// If a successful response has no body, this throws, and the generic catch turns
				// it into Failed.
				val token = result.body()!!.key
				// commit = true writes synchronously, so the token is persisted before Pending is
				// returned. No refresh token is kept and the expiry is the largest Long.
				preferencesProvider.prefs.edit(commit = true) {
					putString("KEY_TOKEN", token)
					putString("KEY_REFRESH", "")
					putString("KEY_TYPE", "Token")
					putLong("KEY_EXPIRY", Long.MAX_VALUE)
				}

				return AuthResult.Pending
			}
			Logger.error("SocialAuthRepository", FacebookLoginFailed(result.code(), result.errorBody()?.string()))
			return AuthResult.Failed
		} catch (exc: IOException) {
			// Network or stream failures are reported as Cancelled without logging. This catch
			// must stay before the Exception catch, which would otherwise absorb them.
			return AuthResult.Cancelled
		} catch (exc: Exception) {
			Logger.error("SocialAuthRepository", exc)
			return AuthResult.Failed
		}
	}

	/**
	 * Same flow as authenticateWithFacebook.
	 */
	override suspend fun authenticateWithGoogle(userLogin: UserLogin): AuthResult {
		try {
			val result = remote.loginWithGoogle(associationToken = userLogin.accessToken)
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

	override suspend fun registerWithFacebook(userLogin: UserLogin): UserResult {
		try {
			val result = remote.registerWithFacebook(
				associationToken = userLogin.accessToken, country = locale.country
			)
			if (result.isSuccessful) {
				val body = result.body()!!
				// Gender matching ignores case; null or any value other than M/F maps to TYPE_P.
				return UserResult.Success(
					uid = body.id,
					legalGender = when (body.gender?.uppercase()) {
						"M" -> Disposition.TYPE_M
						"F" -> Disposition.TYPE_F
						else -> Disposition.TYPE_P
					},
					legalCountry = body.country,
					registrationType = body.registrationType
				)
			}
			Logger.error("SocialAuthRepository", FacebookLoginFailed(result.code(), result.errorBody()?.string()))
			return UserResult.Unknown
		} catch (exc: IOException) {
			// Here an IOException means NotRegistered, not Cancelled.
			return UserResult.NotRegistered
		} catch (exc: Exception) {
			Logger.error("SocialAuthRepository", exc)
			return UserResult.Unknown
		}
	}

	/**
	 * Same flow as registerWithFacebook.
	 */
	override suspend fun registerWithGoogle(userLogin: UserLogin): UserResult {
		try {
			val result = remote.registerWithGoogle(
				associationToken = userLogin.accessToken, country = locale.country
			)
			if (result.isSuccessful) {
				val body = result.body()!!
				return UserResult.Success(
					uid = body.id,
					legalGender = when (body.gender?.uppercase()) {
						"M" -> Disposition.TYPE_M
						"F" -> Disposition.TYPE_F
						else -> Disposition.TYPE_P
					},
					legalCountry = body.country,
					registrationType = body.registrationType
				)
			}
			Logger.error("SocialAuthRepository", GoogleLoginFailed(result.code(), result.errorBody()?.string()))
			return UserResult.Unknown
		} catch (exc: IOException) {
			return UserResult.NotRegistered
		} catch (exc: Exception) {
			Logger.error("SocialAuthRepository", exc)
			return UserResult.Unknown
		}
	}
}
