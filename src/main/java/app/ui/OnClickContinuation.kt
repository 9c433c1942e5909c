/*
 * Maps a tapped legal-info item to a one-shot event emitted on the view model's mutableEvents.
 * Five items become OpenUrl with a URL read from string resources. Licenses, CookieConsent and
 * CookieSettings become dedicated events, which the fragment's event collector turns into the
 * licenses screen or a cookie dialog.
 */
package app.ui

import com.dalterel.account.legalInfo.LegalInfoViewModel
import com.dalterel.lystapp.R

internal object OnClickContinuation {
    internal suspend fun onClick(
        event: LegalInfoItem,
        model: LegalInfoViewModel,
    ) {
        when (event) {
            LegalInfoItem.TermsAndConditions ->
                model.mutableEvents.emit(
                    LegalInfoEvent.OpenUrl(model.context.getString(R.string.legal_info_terms_and_conditions_url))
                )

            LegalInfoItem.PrivacyPolicy ->
                model.mutableEvents.emit(
                    LegalInfoEvent.OpenUrl(model.context.getString(R.string.legal_info_privacy_policy_url))
                )

            LegalInfoItem.CookiePolicy ->
                model.mutableEvents.emit(
                    LegalInfoEvent.OpenUrl(model.context.getString(R.string.legal_info_cookie_policy_url))
                )

            LegalInfoItem.Licenses ->
                model.mutableEvents.emit(LegalInfoEvent.OpenLicenses)

            // CookieConsent opens the consent dialog, while CookieSettings below opens the
            // preferences screen instead.
            LegalInfoItem.CookieConsent ->
                model.mutableEvents.emit(LegalInfoEvent.ShowCookieConsentDialog)

            LegalInfoItem.CookieSettings ->
                model.mutableEvents.emit(LegalInfoEvent.ShowCookiePreferences)

            LegalInfoItem.BuyingFromIndividuals ->
                model.mutableEvents.emit(
                    LegalInfoEvent.OpenUrl(model.context.getString(R.string.buying_from_individuals_url))
                )

            LegalInfoItem.ProductRankingInfo ->
                model.mutableEvents.emit(
                    LegalInfoEvent.OpenUrl(model.context.getString(R.string.product_ranking_info_banner_url))
                )
        }
    }
}
