package app.prefs

import java.util.Locale

/**
 * Which privacy law governs a country's consent choices: GDPR for the European Economic Area and
 * the United Kingdom, CCPA/CPRA for the United States. Codes are ISO 3166 alpha-2, in any case;
 * an unknown or missing country falls under neither.
 */
object CountryCodes {

    private val gdprCountries = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
        "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
        "IS", "LI", "NO",
        "GB",
    )

    private val ccpaCountries = setOf("US")

    /** The European Union member states: the GDPR set less Iceland, Liechtenstein, Norway and the UK. */
    private val euCountries = gdprCountries - setOf("IS", "LI", "NO", "GB")

    fun isGdprCountry(country: String?): Boolean =
        country != null && country.uppercase(Locale.ROOT) in gdprCountries

    fun isCcpaCountry(country: String?): Boolean =
        country != null && country.uppercase(Locale.ROOT) in ccpaCountries

    fun isEuCountry(country: String?): Boolean =
        country != null && country.uppercase(Locale.ROOT) in euCountries
}
