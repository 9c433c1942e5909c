/*
 * Shows product ranking information only to users whose selected country is in the EU and who have
 * not closed the banner. A non-EU or unknown country hides it.
 */
package app.feeds

import app.feed2.EuCountryRepository
import app.feed2.EuCountryResult
import app.prefs.PreferencesStore

class ShouldDisplayProductRankingInfoUseCaseDefault(
    private val preferences: PreferencesStore,
    private val euCountryRepository: EuCountryRepository
) : ShouldDisplayProductRankingInfoUseCase {

    override suspend fun shouldDisplay(): ShouldDisplayProductRankingInfoUseCase.Result {
        return run {
            val euCountryResult = euCountryRepository.isUserSelectedEUCountry()
            // The local show is inverted before returning, so it holds the hide answer. An EU
            // country with the banner not closed gives show false and Result(true), while a non-EU
            // country gives show true and Result(false).
            val show = if (euCountryResult.isEUCountrySelected()) {
                preferences.isProductRankingInformationBannerClosed()
            } else {
                true
            }
            ShouldDisplayProductRankingInfoUseCase.Result(!show)
        }
    }

}

/**
 * Unknown counts as non-EU, so the banner stays hidden while the country is unknown.
 */
private fun EuCountryResult.isEUCountrySelected(): Boolean {
    return when (this) {
        is EuCountryResult.Success -> this.isEUCountry
        EuCountryResult.Unknown -> false
    }
}
