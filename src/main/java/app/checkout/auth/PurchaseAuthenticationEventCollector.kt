/*
 * Turns each effect from the purchase authentication view model into a one-off UI action on the
 * fragment it is built with. It can load a page in the web view, show an error as a snackbar or a
 * dialog, or leave the screen. It is fed by observeEvents, which collects the view model's events
 * into it.
 */
package app.checkout.auth

import com.dalterel.lystapp.R
import com.google.android.material.snackbar.Snackbar
import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationFragment
import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationViewModel
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PurchaseAuthenticationEventCollector(
    private val fragment: PurchaseAuthenticationFragment,
) : FlowCollector<PurchaseAuthenticationViewModel.Effect> {
    override suspend fun emit(value: PurchaseAuthenticationViewModel.Effect) {
        when (value) {
            is PurchaseAuthenticationViewModel.Effect.OpenUrl -> {
                fragment.binding.webView.loadUrl(value.url)
            }

            is PurchaseAuthenticationViewModel.Effect.SnackbarError -> {
                // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed. Its retry action
                // builds a new PurchaseRefreshListener for the same fragment and runs its refresh.
                val snackbar = Snackbar.make(fragment.binding.webView, value.message, Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction(R.string.dialog_no_internet_retry) { PurchaseRefreshListener(fragment).onRefresh() }
                // Kept on the fragment so the shown snackbar can still be reached after this
                // branch returns.
                fragment.snackbar = snackbar
                snackbar.show()
            }

            PurchaseAuthenticationViewModel.Effect.Idle -> {
                // Idle leaves the screen by popping this fragment off the navigation back stack.
                fragment.findNavController().popBackStack()
            }

            is PurchaseAuthenticationViewModel.Effect.DialogError -> {
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .apply {
                        setTitle(value.title)
                        setMessage(value.message)
                        // The action carried by the effect goes to the click listener, so the
                        // dialog's button runs it.
                        setPositiveButton(
                            value.positiveButton,
                            PurchaseDialogClickListener(value.action),
                        )
                    }.show()
            }
        }
    }
}
