/*
 * Request body; Gson serializes the single Char under the JSON key gender.
 */
package app.gender

import com.google.gson.annotations.SerializedName as b_2

data class UpdateGenderRequestJson(
    @b_2("gender")
    val gender: Char,
)
