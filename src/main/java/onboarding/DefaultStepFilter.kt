package onboarding

import app.prefs.CountryCodes
import app.prefs.PreferencesStore

class DefaultStepFilter(
    private val countryAndCurrencyProvider: CountryAndCurrencyProvider,
    private val preferences: PreferencesStore,
) : StepFilter {

    override fun filterSteps(allSteps: ArrayList<OnboardingStepLocal>, hasEnabledZaltaZoOnboarding: Boolean, hasOptedInToPush: Boolean): List<OnboardingStepLocal> {

        // If special marketing preferences flag is disabled, we return the default list
        if (!hasEnabledZaltaZoOnboarding) {
            // Returns the input list itself, not a copy.
            return allSteps
        }

        val country = countryAndCurrencyProvider.getCountryCode()
        val currency = countryAndCurrencyProvider.getCurrencyCode2()
        // Email consent is offered only for a GDPR country (CountryCodes) or a EUR currency, and
        // never to guest users. An unlisted country using EUR still qualifies; an unlisted country
        // using USD never does.
        val shouldShowCountryAndCurrency = if (!CountryCodes.isGdprCountry(country) && currency != "EUR") false
        else !preferences.isGuestUser()
        // Push is offered only when the user has not already opted in to push.
        val optedInEmailMarketingScreenType: ZaltaZoScreenType? = when {
            shouldShowCountryAndCurrency && !hasOptedInToPush -> ZaltaZoScreenType.BOTH
            shouldShowCountryAndCurrency -> ZaltaZoScreenType.EMAIL
            !hasOptedInToPush -> ZaltaZoScreenType.PUSH
            else -> ZaltaZoScreenType.NONE
        }

        if (optedInEmailMarketingScreenType == ZaltaZoScreenType.NONE) {
            return allSteps
        }

        // Works on a copy so the caller's list is left unchanged. The marketing step goes last,
        // before the completion step (a step after it is never reached).
        val filteredAllSteps = allSteps.toMutableList()
        val completeIndex = filteredAllSteps.indexOfFirst { it.step == OnboardingStepType.Complete }
        filteredAllSteps.add(if (completeIndex < 0) filteredAllSteps.size else completeIndex, OnboardingStepLocal(
            step = OnboardingStepType.ZaltaZoPreferences,
            gender = Gender.BOTH,
            title = null,
            loadingTitle = null,
            loadingSubtitles = null,
            loadingFooter = null,
            zaltaZoScreenType = optedInEmailMarketingScreenType
        ))

        return filteredAllSteps
    }

}
