/*
 * Applies each LegalInfoState emission to the fragment: it sets the action bar title and toggles
 * four section containers between VISIBLE and GONE. observe collects the view model's state flow
 * with a StateCollector, so every new state redraws all four containers.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.FlowCollector

internal object ObserveStateContinuation {
    class StateCollector(
        private val fragment: LegalInfoFragment,
    ) : FlowCollector<LegalInfoState> {
        override suspend fun emit(value: LegalInfoState) {
            (fragment.activity as AppCompatActivity).supportActionBar?.apply {
                title = value.screenTitle
            }

            // GONE rather than INVISIBLE removes hidden sections from layout, so the rows below
            // close the gap.
            fragment.binding.legalInfoContainerRightsUnderCCPA.visibility =
                if (value.showCcpa) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            fragment.binding.legalInfoContainerCookieSettings.visibility =
                if (value.showGdpr) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // One flag drives both the product-ranking and buying-from-individuals containers, so
            // they always appear or disappear together.
            fragment.binding.legalInfoContainerProductRankingInformation.visibility =
                if (value.showOmnibusDirectiveItems) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            fragment.binding.legalInfoContainerBuyingFromIndividuals.visibility =
                if (value.showOmnibusDirectiveItems) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    internal suspend fun observe(fragment: LegalInfoFragment) {
        fragment.viewModel.state.collect(StateCollector(fragment))
    }
}
