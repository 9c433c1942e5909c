/*
 * Submits the onboarding answers, then fetches the country consent state and decides whether the
 * cookie policy is shown. The consent fetch runs only after a Pending submission, and only a
 * successful fetch yields Success. GDPR countries are checked first, against stored consent
 * versions and the PERSONALIZE_ADS flag. Then CCPA countries are checked, and every remaining case
 * returns Hidden.
 */
package app.onboarding

import app.prefs.CountryCodes
import app.prefs.PreferencesStore
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery
import onboarding.CountryConsentState
import onboarding.OnboardingRepository
import onboarding.SubmitResult

class NextOnboardingStepUseCaseImpl(
    private val repository: OnboardingRepository,
    private val sharedPreferences: PreferencesStore,
    private val fensalorConfiguration: FeatureFlagQuery,
) : NextOnboardingStepUseCase {

    override suspend fun invoke(
        firstname: String,
        subscribeToNewsletter: Boolean,
        zaltaZoOptin: Boolean,
    ): OnboardingStepOutcome {
        // Only Pending continues; Rejected and Done end the call before any consent fetch.
        when (repository.submitOnboarding(
            firstname,
            subscribeToNewsletter,
            zaltaZoOptin,
        )) {
            SubmitResult.Pending -> Unit
            SubmitResult.Rejected -> return OnboardingStepOutcome.Cancelled
            SubmitResult.Done -> return OnboardingStepOutcome.Failure
        }

        // The fetch is read once; a Loading state ends the call with Failure instead of waiting.
        when (val consentState = repository.fetchCountryConsent()) {
            CountryConsentState.Failure -> return OnboardingStepOutcome.Cancelled
            CountryConsentState.Loading -> return OnboardingStepOutcome.Failure
            is CountryConsentState.Success -> {
                val isGdpr = CountryCodes.isGdprCountry(consentState.country)
                val isCcpa = CountryCodes.isCcpaCountry(consentState.country)
                // Stored versions such as "1.2" are compared as plain integers with the dots removed
                val localGdprCookieConsentVersion =
                    sharedPreferences.getCcpaLatestCookieConsentVersion()?.replace(
                        ".",
                        "",
                    )?.toInt()
                        ?: 0
                // Example: stored "1.2" gives 12, so an accepted version of 12 passes and 11
                // fails; nothing stored gives 0. A stored value with non-digits left after
                // removing dots makes toInt throw NumberFormatException.
                val hasAcceptedLatestGdprCookieConsent =
                    consentState.acceptedGdprCookieConsent >= localGdprCookieConsentVersion
                val localGarteNixVersion =
                    sharedPreferences.getCcpaLatestCookieConsentVersion()?.replace(
                        ".",
                        "",
                    )?.toInt()
                        ?: 0
                val hasAcceptedLatestGarteNix =
                    consentState.acceptedGarteNix >= localGarteNixVersion


                if (isGdpr) {
                    // Shown when the stored GDPR version is 0, or when the latest isn't accepted
                    // and the flag is on; otherwise the CCPA checks run.
                    when (
                        sharedPreferences.getGdprCookieConsentVersion() == 0 ||
                            (
                                !hasAcceptedLatestGdprCookieConsent &&
                                    fensalorConfiguration.isEnabled(
                                        ConsentPurpose.PERSONALIZE_ADS,
                                    )
                                )
                    ) {
                        true -> return OnboardingStepOutcome.Success(OnboardingStepResult.Shown)
                        false -> Unit
                    }
                }

                if (!isCcpa) return OnboardingStepOutcome.Success(OnboardingStepResult.Hidden)

                // A stored version of 0 returns Done before acceptance is checked.
                if (sharedPreferences.getGarteNixVersion() == 0)
                    return OnboardingStepOutcome.Success(OnboardingStepResult.Done)
                if (hasAcceptedLatestGarteNix)
                    return OnboardingStepOutcome.Success(OnboardingStepResult.Hidden)

                // Reached only for CCPA countries with a nonzero, unaccepted stored version; the
                // flag picks Done or Hidden.
                return OnboardingStepOutcome.Success(
                    if (fensalorConfiguration.isEnabled(ConsentPurpose.PERSONALIZE_ADS)) OnboardingStepResult.Done else OnboardingStepResult.Hidden,
                )
            }
        }
    }
}
