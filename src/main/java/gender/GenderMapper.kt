package gender

import onboarding.Gender

/**
 * The when has no else branch, so a new Gender value stops this compiling until it is mapped.
 */
internal fun Gender.toGenderCode(): String = when (this) {
    Gender.MAN -> "M"
    Gender.WOMAN -> "F"
    // As in the onboarding completion payload, BOTH is sent as an empty string.
    Gender.BOTH -> ""
}
