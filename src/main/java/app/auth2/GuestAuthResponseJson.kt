/*
 * Gson model of the guest registration reply; the key field holds the access token.
 */
package app.auth2

import com.google.gson.annotations.SerializedName

data class GuestAuthResponseJson(
	@SerializedName("key")
	val accessToken: String,

	@SerializedName("user")
	val user: GuestAuthUserResponseJson
)
