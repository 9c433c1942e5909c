/*
 * Gson model of the guest user; the repository reads id, country and gender, never slug.
 */
package app.auth2

import com.google.gson.annotations.SerializedName

data class GuestAuthUserResponseJson(
	@SerializedName("id")
	val id: Long,

	@SerializedName("slug")
	val slug: String,

	@SerializedName("country")
	val country: String,

	@SerializedName("gender")
	val gender: String
)
