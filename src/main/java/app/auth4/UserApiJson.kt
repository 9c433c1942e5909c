/*
 * Gson maps the snake_case user JSON onto these fields. SocialAuthRepositoryDefault reads id,
 * gender, country and registrationType from it.
 */
package app.auth4

import com.google.gson.annotations.SerializedName

data class UserApiJson(
	@SerializedName("id") val id: Long,
	@SerializedName("country") val country: String?,
	@SerializedName("country_info") val userCountryInfoJson: UserCountryInfoJson,
	@SerializedName("email") val email: String,
	@SerializedName("slug") val slug: String,
	@SerializedName("gender") val gender: String?,
	@SerializedName("registration_type") val registrationType: String?
) {

}
