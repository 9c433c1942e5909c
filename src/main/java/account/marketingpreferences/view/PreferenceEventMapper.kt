/*
 * Turns preference toggles into analytics events sent through one tracker. A single row sends one
 * event chosen by its id and its enabled flag, and a group sends the events of all three rows in
 * its channel. Ids and types that match no branch send nothing.
 */
package account.marketingpreferences.view

import app.analytics.events.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import com.dalterel.account.marketingpreferences.domain.PreferenceType

internal class PreferenceEventMapper(
    tracker: CompositeAnalyticsTracker
) : PreferencesListener {

    /**
     * Held as the AnalyticsTracker interface; only track is called.
     */
    private val eventChannel: AnalyticsTracker = tracker

    override fun onItemToggled(item: PreferencesUiModel.PreferencesItemUI) {
        // The event follows item.enabled as given, so the caller decides whether that is the value
        // from before or after the toggle.
        val isChecked = item.enabled
        // Only these six ids send an event; any other id sends none.
        when (item.id) {
            "promotions_email" -> {
                if (isChecked) {
                    eventChannel.track(AnalyticsEvent.EmailPromotionsOn)
                } else {
                    eventChannel.track(AnalyticsEvent.EmailPromotionsOff)
                }
            }
            "newsletters_email" -> {
                if (isChecked) {
                    eventChannel.track(AnalyticsEvent.Blank)
                } else {
                    eventChannel.track(AnalyticsEvent.EmailNewslettersOff)
                }
            }
            "notifications_email" -> {
                if (isChecked) {
                    eventChannel.track(AnalyticsEvent.ScreenEventF)
                } else {
                    eventChannel.track(AnalyticsEvent.EmailNotificationsOff)
                }
            }
            "promotions_push" -> {
                if (isChecked) {
                    eventChannel.track(AnalyticsEvent.ViewedCheckout)
                } else {
                    eventChannel.track(AnalyticsEvent.PushPromotionsOff)
                }
            }
            "newsletters_push" -> {
                if (isChecked) {
                    eventChannel.track(AnalyticsEvent.ScreenEventB)
                } else {
                    eventChannel.track(AnalyticsEvent.PushNewslettersOff)
                }
            }
            "notifications_push" -> {
                if (isChecked) {
                    eventChannel.track(AnalyticsEvent.ClickedAddPaymentMethod)
                } else {
                    eventChannel.track(AnalyticsEvent.PushNotificationsOff)
                }
            }
        }
    }

    /**
     * Sends, for each row of the channel, the same event a single toggle of that row to newState
     * would send; e.g. EMAIL_TYPE with false tracks EmailPromotionsOff, EmailNewslettersOff, then
     * EmailNotificationsOff.
     */
    override fun onGroupToggled(newState: Boolean, kind: PreferenceType) {
        // Any type other than EMAIL_TYPE and PUSH_TYPE falls to the else branch and sends nothing.
        when (kind) {
            PreferenceType.EMAIL_TYPE -> {
                if (newState) {
                    eventChannel.track(AnalyticsEvent.EmailPromotionsOn)
                    eventChannel.track(AnalyticsEvent.Blank)
                    eventChannel.track(AnalyticsEvent.ScreenEventF)
                } else {
                    eventChannel.track(AnalyticsEvent.EmailPromotionsOff)
                    eventChannel.track(AnalyticsEvent.EmailNewslettersOff)
                    eventChannel.track(AnalyticsEvent.EmailNotificationsOff)
                }
            }
            PreferenceType.PUSH_TYPE -> {
                if (newState) {
                    eventChannel.track(AnalyticsEvent.ViewedCheckout)
                    eventChannel.track(AnalyticsEvent.ScreenEventB)
                    eventChannel.track(AnalyticsEvent.ClickedAddPaymentMethod)
                } else {
                    eventChannel.track(AnalyticsEvent.PushPromotionsOff)
                    eventChannel.track(AnalyticsEvent.PushNewslettersOff)
                    eventChannel.track(AnalyticsEvent.PushNotificationsOff)
                }
            }
            else -> Unit
        }
    }
}
