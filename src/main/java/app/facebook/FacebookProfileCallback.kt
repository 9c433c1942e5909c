package app.facebook

import app.auth4.UserLogin
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import java.util.Date

/**
 * Delivers a login result as a UserLogin. A cancelled login calls neither callback.
 */
class FacebookProfileCallback(
    private val errorCallback: (FacebookException) -> Unit,
    private val sessionHolder: FacebookCallbackHolder,
    private val successCallback: (UserLogin) -> Unit,
): FacebookCallback<LoginResult> {

    override fun onError(error: FacebookException) {
        errorCallback(error)
    }

    override fun onCancel() {}

    /**
     * With no token or an expired one, neither callback is called. A token expiring at this exact
     * instant still counts as valid.
     */
    override fun onSuccess(result: LoginResult) {
        val accessToken: AccessToken? = result.accessToken
        // Only request the profile while the access token has not expired
        if (accessToken != null && !Date().after(accessToken.expires)) {
            // Runs asynchronously. The token and both callbacks go to ProfileResultCallback, which
            // reports the profile or the error.
            GraphRequest.newMeRequest(accessToken, ProfileResultCallback(accessToken, errorCallback, successCallback))
                .executeAsync()
        }
    }
}
