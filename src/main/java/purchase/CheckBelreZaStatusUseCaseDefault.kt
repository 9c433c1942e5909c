/*
 * Resolves the user's cached country into a checkout status. A country still loading yields
 * NotApplicable and a missing one yields Ineligible. A loaded country is mapped to a CountryType,
 * and that type's feature flag decides the value inside Success.
 */
package purchase

import country.CountryType
import country.countryName
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery
import user.profilecache.UserProfileCacheActor
import app.user3.Result
import purchase.CheckBelreZaStatusUseCase.CheckoutStatus

class CheckBelreZaStatusUseCaseDefault(
    private val fensalorConfiguration: FeatureFlagQuery,
    private val userProfileCacheActor: UserProfileCacheActor,
) : CheckBelreZaStatusUseCase {
    override suspend fun checkBelreZaStatus(): CheckoutStatus {
        when (val result = userProfileCacheActor.getCountry()) {
            // Loading and Empty return before any flag lookup, so the flag query runs only for a
            // loaded country.
            Result.Loading -> return CheckoutStatus.NotApplicable
            Result.Empty -> return CheckoutStatus.Ineligible
            is Result.Success -> {
                val countryCode = result.value
                // Countries without a matching code fall back to OutsideUKUS
                val countryType = CountryType.values().firstOrNull {
                    // Only the cached code is uppercased. countryName's result is compared as
                    // returned, and the first matching CountryType wins.
                    countryName(it) == countryCode.uppercase()
                } ?: CountryType.OutsideUKUS
                return when (countryType) {
                    CountryType.UK -> CheckoutStatus.Success(
                        fensalorConfiguration.isEnabled(ConsentPurpose.NATIVE_CHECKOUT_ENABLED_GB)
                    )

                    CountryType.USA -> CheckoutStatus.Success(
                        fensalorConfiguration.isEnabled(ConsentPurpose.NATIVE_CHECKOUT_ENABLED_USA)
                    )

                    // No flag is read in this branch, so these countries get Success(false).
                    CountryType.OutsideUKUS -> CheckoutStatus.Success(false)
                }
            }
        }
    }
}
