/*
 * Maps the user's country to a consent type: CCPA countries get Granted, GDPR countries Unknown,
 * and other countries or a failed lookup NotRequired.
 */
package app.legalinfo

import account.country.CountryResult
import account.country.UserCountryRepository
import app.prefs.CountryCodes

class GetCookieConsentTypeUseCase(
  private val cookieConsentRepository: UserCountryRepository
) {

  suspend operator fun invoke(): CookieConsentType {
    return when (val countryResult = cookieConsentRepository.getUserCountry()) {
      is CountryResult.Success -> {
        // CCPA is tested first, so a country in both lists yields Granted.
        when {
          CountryCodes.isCcpaCountry(countryResult.country) -> CookieConsentType.Granted
          CountryCodes.isGdprCountry(countryResult.country) -> CookieConsentType.Unknown
          else -> CookieConsentType.NotRequired
        }
      }
      else -> CookieConsentType.NotRequired
    }
  }
}
