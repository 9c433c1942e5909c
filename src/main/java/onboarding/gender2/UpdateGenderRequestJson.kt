package onboarding.gender2

import xc.b_2

/**
 * Single request field; the repository passes 'M', 'F' or any other character unchanged.
 */
data class UpdateGenderRequestJson constructor(
    @b_2("gender") val gender: Char
)
