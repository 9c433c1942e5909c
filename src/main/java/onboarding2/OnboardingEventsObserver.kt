/*
 * Turns one-off onboarding events from the view model into UI actions on the activity: observe
 * collects the events flow, and the collector's when maps each event to a dialog, a fragment
 * replacement, a shown dialog fragment or finishing the activity.
 */
package onboarding2

import android.os.Bundle
import app.brands.ui2.GalleNoFragment
import app.device.ViewBindings
import app.login.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.onboarding.marketingemails.MarketingEmailsFragment
import com.dalterel.onboarding.activity.view.OnboardingActivity
import kotlinx.coroutines.flow.FlowCollector
import onboarding.genderselection.view.GenderSelectionFragment

class OnboardingEventsObserver(
    private val activity: OnboardingActivity,
) {

    /**
     * Suspends for as long as the events flow is collected.
     */
    suspend fun observe() {
        activity.viewModel.events.collect(OnboardingEventCollector(activity))
    }

    class OnboardingEventCollector(
        private val activity: OnboardingActivity,
    ) : FlowCollector<OnboardingEvent> {

        override suspend fun emit(value: OnboardingEvent) {
            when (value) {
                is OnboardingEvent.ShowLoadingErrorDialog -> {
                    // Not cancelable, so back presses and outside taps leave it open; the retry
                    // button, handled by DialogClickListener, is the way out.
                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.setTitle(value.title)
                    builder.setCancelable(false)
                    builder.setMessage(value.message)
                    builder.setPositiveButton(value.retry, DialogClickListener(activity, 2))
                    builder.show()
                }

                is OnboardingEvent.ShowGenderPreferences -> activity.replaceFragment(GenderSelectionFragment())
                is OnboardingEvent.ShowMarketingEmailsPreferences -> activity.replaceFragment(
                    MarketingEmailsFragment().apply {
                        // The key must match the one MarketingEmailsFragment reads its screen type
                        // from.
                        arguments = Bundle().apply {
                            putParcelable(
                                "MARKETING_EMAIL_SCREEN_TYPE",
                                value.zaltaZoScreenType,
                            )
                        }
                    }
                )

                is OnboardingEvent.Completed -> {
                    ViewBindings.completeOnboarding.openOnboarding(activity, value.loadingSubtitle)
                    // finish removes this activity, so going back from the opened screen does not
                    // return to onboarding.
                    activity.finish()
                }

                is OnboardingEvent.ShowBrandsSelection -> activity.replaceFragment(GalleNoFragment())
                OnboardingEvent.ShowDataProtectionScreens -> TODO("Not implemented yet!")
                // Shown with a null tag, so it cannot later be looked up by tag.
                OnboardingEvent.ShowMarketingPreferences -> ViewBindings.cookiesConsent.createWishlistFragment()
                    .show(activity.supportFragmentManager, null)
                OnboardingEvent.ShowGenderSelection -> ViewBindings.cookiesConsent.createProfileFragment()
                    .show(activity.supportFragmentManager, null)
            }
        }
    }
}
