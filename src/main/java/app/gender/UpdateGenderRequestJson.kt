package app.gender

import xc.b_2

/**
 * Holds one character, written under the key gender.
 */
data class UpdateGenderRequestJson(
    @b_2("gender")
    val gender: Char,
)
