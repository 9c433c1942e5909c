/*
 * Calls the API and maps each settings entry, in order, to a MarketingItem wrapped in Success. An
 * IOException becomes NetworkError, while a non-successful status or a JsonSyntaxException from
 * body parsing becomes ParseError; other exceptions propagate. Updating first reduces the UI list
 * to the six fixed flags of MarketingPreferencesRequest and then maps the PUT response exactly
 * like a read.
 */
package app.marketing

import account.marketingpreferences.view.PreferencesUiModel
import com.google.gson.JsonSyntaxException
import java.io.IOException

internal class MarketingPreferencesRepositoryDefault(
    private val api: MarketingPreferencesApi
) : MarketingPreferencesRepository {

    override suspend fun getMarketingPreferences(): MarketingPreferencesResult =
        try {
            val response = api.fetchPreferences()

            // isSuccessful tells whether the call succeeded, body() holds the response body
            when {
                // isSuccessful covers HTTP 200 to 299; any other status, server errors included,
                // is reported as ParseError, not NetworkError.
                response.isSuccessful -> {
                    val marketingSettings = response.body()!!.settings
                        .map {
                            MarketingItem(
                                id = it.id,
                                displayedName = it.displayedName,
                                enabled = it.enabled
                            )
                        }

                    MarketingPreferencesResult.Success(marketingSettings)
                }

                else -> MarketingPreferencesResult.ParseError
            }
        } catch (e: IOException) {
            MarketingPreferencesResult.NetworkError
        } catch (e: JsonSyntaxException) {
            MarketingPreferencesResult.ParseError
        }

    override suspend fun updateMarketingPreferences(preferencesList: ArrayList<PreferencesUiModel.PreferencesItemUI>): MarketingPreferencesResult =
        try {
            // Each flag takes the enabled value of the first item with that id; an absent id sends
            // false. Example: a list holding only newsletters_email enabled and some unknown id
            // yields newsletters_email true and the other five false, and the unknown id is
            // ignored.
            val newsLettersEmail = preferencesList.firstOrNull { it.id == "newsletters_email" }?.enabled ?: false
            val promotionsEmail = preferencesList.firstOrNull { it.id == "promotions_email" }?.enabled?: false
            val notificationsEmail = preferencesList.firstOrNull { it.id == "notifications_email" }?.enabled?: false
            val newsLettersPush = preferencesList.firstOrNull { it.id == "newsletters_push" }?.enabled?: false
            val promotionsPush = preferencesList.firstOrNull { it.id == "promotions_push" }?.enabled?: false
            val notificationsPush = preferencesList.firstOrNull { it.id == "notifications_push" }?.enabled?: false
            val marketingPreferencesRequest = MarketingPreferencesRequest(
                newsLettersEmail = newsLettersEmail,
                newsLettersPush = newsLettersPush,
                notificationsEmail = notificationsEmail,
                notificationsPush = notificationsPush,
                promotionsEmail = promotionsEmail,
                promotionsPush = promotionsPush
            )

            // The PUT answer carries the resulting settings, so the caller receives the saved
            // state rather than the values it sent.
            val apiResponse = api.updatePreferences(marketingPreferencesRequest)

            when {
                apiResponse.isSuccessful -> {
                    val marketingSettings = apiResponse.body()!!.settings.map {
                                MarketingItem(
                                    id = it.id,
                                    displayedName = it.displayedName,
                                    enabled = it.enabled
                                )
                            }
                    MarketingPreferencesResult.Success(preferences = marketingSettings)
                }

                else -> MarketingPreferencesResult.ParseError
            }
        } catch (e: IOException) {
            MarketingPreferencesResult.NetworkError
        } catch (e: JsonSyntaxException) {
            MarketingPreferencesResult.ParseError
        }

}
