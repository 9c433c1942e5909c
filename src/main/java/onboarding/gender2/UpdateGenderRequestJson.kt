/*
 * Gson request body that writes the gender char under the JSON key "gender".
 */
package onboarding.gender2

import com.google.gson.annotations.SerializedName as b_2

data class UpdateGenderRequestJson constructor(
    @b_2("gender") val gender: Char
)
