/*
 * Decides on the given dispatcher whether the Facebook SDK may collect advertiser IDs, and always
 * sets the analytics tracker to the same value. If the PERSONALIZE_ADS purpose is not enabled,
 * both are switched on. Otherwise the country is resolved, and GDPR countries follow the stored
 * personalised-ads choice, CCPA countries follow the inverse of do-not-sell, and all others are
 * switched on.
 */
package app.legal

import app.analytics2.AnalyticsTracker
import com.facebook.FacebookSdk
import app.prefs.CountryCodes
import app.prefs.PreferencesStore
import app.user3.Result
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import user.profilecache.UserProfileCacheActor
import java.util.Locale

class SdkPermissionsManager(
    private val settings: PreferencesStore,
    private val countryProvider: UserProfileCacheActor,
    private val locale: Locale,
    private val advertiserIdStore: AnalyticsTracker,
    private val consentManager: FeatureFlagQuery,
    private val dispatcher: CoroutineDispatcher
) {

    fun setSdkAdvertiserIdCollection(){
        // The method returns before the work runs, and a GlobalScope job is not cancelled with any
        // caller's scope.
        GlobalScope.launch(dispatcher) {
            if(!consentManager.isEnabled(ConsentPurpose.PERSONALIZE_ADS)){
                FacebookSdk.setAdvertiserIDCollectionEnabled(true)
                advertiserIdStore.setTrackingEnabled(true)
                return@launch
            }

            // Loading and Empty both fall back to the locale's country. A Loading result with a
            // locale country of "FR", for example, checks "FR".
            val country = when (val result = countryProvider.getCountry()) {
                is Result.Success -> result.value
                Result.Loading -> null
                Result.Empty -> null
            }?:locale.country
            // GDPR is checked first, so a country that passes both checks follows the GDPR
            // preference.
            if (CountryCodes.isGdprCountry(country)) {
                //check if user has already given consent
                FacebookSdk.setAdvertiserIDCollectionEnabled(settings.isGdprAllowPersonalisedAdvertising())
                advertiserIdStore.setTrackingEnabled(settings.isGdprAllowPersonalisedAdvertising())
            } else if (CountryCodes.isCcpaCountry(country)) {
                // Do-not-sell set to true disables both collection and tracking.
                FacebookSdk.setAdvertiserIDCollectionEnabled(!settings.isDoNotSellMyData())
                advertiserIdStore.setTrackingEnabled(!settings.isDoNotSellMyData())
            } else {
                FacebookSdk.setAdvertiserIDCollectionEnabled(true)
                advertiserIdStore.setTrackingEnabled(true)
            }
        }
    }
}
