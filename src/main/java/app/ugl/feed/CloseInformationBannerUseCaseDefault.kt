/*
 * Dismisses the information banner by forwarding each invoke call to the injected preferences
 * store.
 */
package app.ugl.feed

import app.prefs.PreferencesStore

class CloseInformationBannerUseCaseDefault(
    private val lystSharedPreferences: PreferencesStore
) : CloseInformationBannerUseCase {
    override operator fun invoke() =
        lystSharedPreferences.dismissUglInformationBanner()
}
