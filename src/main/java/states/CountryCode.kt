package states

/**
 * The countries native checkout ships to, by the ISO 3166 alpha-3 code the user profile keeps. The
 * review screen opens the US form for the first and the UK form for the second.
 */
enum class CountryCode(val iso3: String) {
    US("USA"),
    GB("GBR")
}

/** Handed to the user-country repository; the repository reads nothing from it. */
class CountryMapper
