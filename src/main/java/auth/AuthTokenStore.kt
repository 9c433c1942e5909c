/*
 * Stores an auth token's four parts in a private preferences file named "Authentication" and reads
 * them back as one LocalAuthToken. On construction it gives an older stored token the type
 * "Bearer" if it has no type, so loadToken can find all four values. The prefs getter fetches the
 * preferences on each access.
 */
package auth

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * Suppresses the lint warning about commit(), which is used in init to write the type
 * synchronously.
 */
@SuppressLint("ApplySharedPref")
class AuthTokenStore(val context: Context) {
    init {
        // Older stored tokens have no type; treat them as bearer tokens
        val type = prefs.getString(KEY_TYPE, null)
        // The write only happens when a token exists and no type does; an empty store, or one that
        // already has a type, is left unchanged.
        if (prefs.getString(KEY_TOKEN, null) != null && type == null) {
            with(prefs.edit()) {
                putString(KEY_TYPE, "Bearer")
                commit()
            }
        }
    }

    /**
     * This is a getter with no backing field, so init can use it even though it is declared later.
     */
    val prefs: SharedPreferences
        get() = context
            .getSharedPreferences("Authentication", Context.MODE_PRIVATE)

    fun loadToken(): LocalAuthToken? {
        val token = prefs.getString(KEY_TOKEN, null)
        val refresh = prefs.getString(KEY_REFRESH, null)
        val type = prefs.getString(KEY_TYPE, null)
        val ts = prefs.getLong(KEY_EXPIRY, -1L)

        // All four values must be present; -1 marks a missing expiry, so an incomplete store
        // returns null rather than a partial token.
        if (token != null && refresh != null && type != null && ts != -1L) {
            val loadedToken = LocalAuthToken(
                token = token,
                refresh = refresh,
                expiry = ts,
                type = type
            )
            return loadedToken
        }
        return null
    }

    companion object {
        const val KEY_TOKEN: String = "KEY_TOKEN"
        const val KEY_REFRESH: String = "KEY_REFRESH"
        const val KEY_TYPE: String = "KEY_TYPE"
        const val KEY_EXPIRY: String = "KEY_EXPIRY"
    }
}
