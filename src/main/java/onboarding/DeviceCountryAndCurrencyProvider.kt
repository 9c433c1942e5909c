/*
 * Reads country and currency codes from a given Locale and uppercases them. When the locale cannot
 * provide a value, it logs the error and falls back to US or USD.
 */
package onboarding

import app.logging.LogRegistry
import java.util.Currency
import java.util.Locale

class DeviceCountryAndCurrencyProvider(
    private val locale: Locale
) : CountryAndCurrencyProvider {

    override fun getCountryCode(): String {
        return try {
            // An empty country is turned into an exception, so it takes the same logged US
            // fallback.
            locale.country.uppercase(Locale.getDefault())
                .ifEmpty { throw IllegalArgumentException("Locale has no country") }
        } catch (e: IllegalArgumentException) {
            LogRegistry.error("DeviceCountryAndCurrencyProvider", e, "Unable to retrieve country code for $locale. Falling back to US")
            "US"
        }
    }

    override fun getCurrencyCode2(): String {
        return try {
            // Currency.getInstance throws IllegalArgumentException when the locale's country is
            // missing or not a supported ISO 3166 code, which leads to USD.
            Currency.getInstance(locale).currencyCode.uppercase(Locale.getDefault())
        } catch (e: IllegalArgumentException) {
            LogRegistry.error("DeviceCountryAndCurrencyProvider", e, "Unable to retrieve currency code for $locale. Falling back to USD")
            "USD"
        }
    }

}
