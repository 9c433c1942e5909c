package states

/**
 * The countries native checkout ships to, by the code the user profile keeps for the user's country
 * (the same two-letter code the shop's configuration is asked for). The review screen opens the US
 * form for the first and the UK form for the second.
 */
enum class CountryCode(val iso3: String) {
    US("US"),
    GB("GB")
}

/** Handed to the user-country repository; the repository reads nothing from it. */
class CountryMapper
