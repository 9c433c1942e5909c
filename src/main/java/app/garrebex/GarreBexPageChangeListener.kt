/*
 * Sends an analytics event when the pager settles on one of its first two pages, using the use
 * case on the fragment's view model.
 */
package app.garrebex

import androidx.viewpager2.widget.ViewPager2
import com.dalterel.garrebex.master.view.GarreBexFragment
import app.analytics.events.AnalyticsEvent

internal class GarreBexPageChangeListener(
    private val fragment: GarreBexFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Any position past 1 matches no branch, so nothing is tracked for it.
        when (position) {
            0 -> fragment.viewModel.useCase
                .track(AnalyticsEvent.FirstGarreBexPageShown)
            1 -> fragment.viewModel.useCase
                .track(AnalyticsEvent.SecondGarreBexPageShown)
        }
    }

}
