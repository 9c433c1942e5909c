package app.facebook

import app.auth4.UserLogin
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONObject

/**
 * Answer of the "me" request made after a Facebook login. The user's id from the answer and the
 * login's access token become the UserLogin; a failed request goes to the error callback.
 */
class ProfileResultCallback(
    private val accessToken: AccessToken,
    private val errorCallback: (FacebookException) -> Unit,
    private val successCallback: (UserLogin) -> Unit,
) : GraphRequest.GraphJSONObjectCallback {

    override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
        val error = response?.error
        if (error != null) {
            errorCallback(error.exception ?: FacebookException(error.errorMessage))
            return
        }
        val uid = obj?.optString("id")?.takeIf { it.isNotEmpty() } ?: accessToken.userId
        successCallback(UserLogin(uid, accessToken.token))
    }
}
