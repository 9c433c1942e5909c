/*
 * Reads the current marketing preferences, then sends an update that sets three values to the
 * given boolean while copying the three email settings over unchanged. Both the read state and the
 * update state are translated into a ProductLoadState. The update is sent only after preferences
 * load successfully. The loading and empty preference states return at once without sending
 * anything.
 */
package app.product.details

import api.model.MarketingItemResponseJson
import api.model.MarketingPushRequest
import app.productdetails.PreferencesState
import app.productdetails.ProductDetailsApi
import app.productdetails.SimpleState

class UpdateMarketingPushUseCaseDefault(private val repository: ProductDetailsApi) :
    ProductStateSource {
    /**
     * Only a Success state leads to an update. The other two states map straight to a load state.
     */
    override suspend fun fetchLoadState(param: Boolean) =
        when (val state = repository.getPreferences()) {
            PreferencesState.Loading -> ProductLoadState.Idle

            PreferencesState.Empty -> ProductLoadState.Loading

            is PreferencesState.Success ->
                updateMarketingPush(param, state.preferences)
        }

    private suspend fun updateMarketingPush(
        param: Boolean,
        preferences: List<MarketingItemResponseJson>
    ) =
        repository.updateMarketingPreferences(MarketingPushRequest(
            param,
            param,
            param,
            // Email settings keep their current values from the preferences list
            preferences.firstOrNull { it.id == "newsletters_email" }?.enabled ?: false,
            preferences.firstOrNull { it.id == "notifications_email" }?.enabled ?: false,
            preferences.firstOrNull { it.id == "promotions_email" }?.enabled ?: false
        )).run {
            // Translates the update's SimpleState into the returned ProductLoadState. The when
            // lists all three states, so a new SimpleState would have to be added here.
            when (this) {
                is SimpleState.Idle -> {
                    ProductLoadState.Error
                }

                SimpleState.Empty -> {
                    ProductLoadState.Loading
                }

                SimpleState.Failure -> {
                    ProductLoadState.Idle
                }
            }
        }
}
