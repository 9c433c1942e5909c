/*
 * Maps each state value onto the fragment's loading indicators, so the view shows as loading
 * exactly while the state says so.
 */
package app.checkout.auth

import android.view.View
import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationFragment
import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationViewModel
import kotlinx.coroutines.flow.FlowCollector

class PurchaseAuthenticationStateCollector(
    private val fragment: PurchaseAuthenticationFragment,
) : FlowCollector<PurchaseAuthenticationViewModel.State> {
    override suspend fun emit(value: PurchaseAuthenticationViewModel.State) {
        fragment.binding.run {
            // The progress bar and the pull-to-refresh spinner both follow isLoading. GONE, rather
            // than INVISIBLE, also frees the bar's layout space when nothing is loading.
            progressBar.visibility = if (value.isLoading) View.VISIBLE else View.GONE
            refreshLayout.isRefreshing = value.isLoading
        }
    }
}
