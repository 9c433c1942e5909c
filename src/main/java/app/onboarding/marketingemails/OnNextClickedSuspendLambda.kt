/*
 * Chooses what the Next button does for each screen type. Types that include email open the email
 * consent dialog, push-only goes straight to the permission request, and NONE does nothing. The
 * next-clicked analytics event is tracked after the when, so it fires for every type, NONE
 * included.
 */
package app.onboarding.marketingemails

import app.analytics.events.AnalyticsEvent
import com.dalterel.lystapp.R
import com.dalterel.onboarding.marketing_emails.view.MarketingEmailsViewModel
import onboarding.ZaltaZoScreenType

internal suspend fun MarketingEmailsViewModel.onNextClicked(screenType: ZaltaZoScreenType) {
    when (screenType) {
        // EMAIL and BOTH emit an identical dialog. Nothing here asks for push under BOTH, because
        // the email allow and deny handlers emit that request when showPushPermission is set.
        ZaltaZoScreenType.EMAIL -> eventChannel.emit(
            ZaltaZoEvent.ShowZaltaZoDialog(
                title = strings.getString(R.string.email_dialog_title),
                message = strings.getString(R.string.email_dialog_subtitle),
                positiveButton = strings.getString(R.string.marketing_preference_allow),
                negativeButton = strings.getString(R.string.marketing_preference_dont_allow),
            )
        )
        ZaltaZoScreenType.PUSH -> eventChannel.emit(ZaltaZoEvent.PushPermissionRequest)
        ZaltaZoScreenType.BOTH -> eventChannel.emit(
            ZaltaZoEvent.ShowZaltaZoDialog(
                title = strings.getString(R.string.email_dialog_title),
                message = strings.getString(R.string.email_dialog_subtitle),
                positiveButton = strings.getString(R.string.marketing_preference_allow),
                negativeButton = strings.getString(R.string.marketing_preference_dont_allow),
            )
        )
        // The step filter adds no marketing step for NONE, so this screen never gets it.
        ZaltaZoScreenType.NONE -> Unit
    }
    analyticsManager.track(
        AnalyticsEvent.MarketingEmailsNextClicked
    )
}
