/*
 * Reads the banner's closed flag from the preferences store and reports visibility as its
 * negation.
 */
package app.ugl.feed

import app.prefs.PreferencesStore

class GetInformationBannerUseCaseDefault(
    private val lystSharedPreferences: PreferencesStore
) : GetInformationBannerUseCase {
    override operator fun invoke(): InformationBannerResult {
        // A closed value of false gives show true, and true gives show false.
        return InformationBannerResult(
            (!lystSharedPreferences.isUglInformationBannerClosed())
        )
    }
}
