/*
 * Turns the home repository's user result into UI state: Failure and Loading both become Idle, and
 * Success maps the gender code and derives a cookie policy. The policy combines the country's GDPR
 * or CCPA membership, consent versions read from the preferences store, the versions the user
 * accepted, and whether the personalized-ads purpose is enabled in feature flags.
 */
package app.user2

import app.consent.CookiePolicy
import app.consent.Gender
import app.consent.UserDetailsState
import app.prefs.CountryCodes
import app.prefs.PreferencesStore
import user.UserResult
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery
import home.repository.HomeRepository
import kotlin.NoWhenBranchMatchedException

class GetUserUseCaseDefault(
    private val repository: HomeRepository,
    private val sharedPreferences: PreferencesStore,
    private val fensalorConfiguration: FeatureFlagQuery
) : GetUserUseCase {

    override suspend fun getUser(): UserDetailsState {
        return when (val user = repository.getUser()) {
            UserResult.Failure -> UserDetailsState.Idle
            UserResult.Loading -> UserDetailsState.Idle
            is UserResult.Success -> {
                UserDetailsState.Success(
                    userId = user.userId,
                    // The user's gender code (1 men, 2 women, 3 unknown), counted from 0.
                    gender = when (user.gender - 1) {
                        // Example: a gender code of 2 becomes 1 and gives WOMENSWEAR, while 0 or 4
                        // falls to the else branch, which throws.
                        0 -> Gender.MENSWEAR
                        1 -> Gender.WOMENSWEAR
                        2 -> Gender.UNKNOWN
                        else -> throw NoWhenBranchMatchedException()
                    },
                    country = user.country,
                    cookiePolicy = user.resolveCookiePolicy()
                )
            }
        }
    }

    private suspend fun UserResult.Success.resolveCookiePolicy(): CookiePolicy {
        val isGdprCountry = CountryCodes.isGdprCountry(country)
        val isCcpaCountry = CountryCodes.isCcpaCountry(country)
        // The stored latest version has its dots removed and is parsed, so "1.2" becomes 12 and
        // null becomes 0; an accepted 12 then counts as up to date, and a non-numeric string makes
        // toInt throw.
        val hasGdprUpdate =
            acceptedGdprCookieConsent >= (sharedPreferences.getCcpaLatestCookieConsentVersion()?.replace(".", "")?.toInt() ?: 0)
        val hasCcpaUpdate =
            acceptedGarteNix >= (sharedPreferences.getCcpaLatestCookieConsentVersion()?.replace(".", "")?.toInt() ?: 0)
        // Branches are tried in order, so the GDPR declines win first, and a country outside the
        // CCPA list is accepted.
        return when {
            (isGdprCountry && sharedPreferences.getGdprCookieConsentVersion() == 0) -> CookiePolicy.Decline
            (isGdprCountry && hasGdprUpdate.not() && fensalorConfiguration.isEnabled(ConsentPurpose.PERSONALIZE_ADS)) -> CookiePolicy.Decline
            (isCcpaCountry.not()) -> CookiePolicy.Accept
            (sharedPreferences.getGarteNixVersion() == 0) -> CookiePolicy.Undecided
            // Reached only for CCPA countries with a nonzero stored version: Accept if the
            // accepted version is current, otherwise Accept only while personalized ads are
            // disabled.
            hasCcpaUpdate -> CookiePolicy.Accept
            (fensalorConfiguration.isEnabled(ConsentPurpose.PERSONALIZE_ADS).not()) -> CookiePolicy.Accept
            else -> CookiePolicy.Undecided
        }
    }
}
