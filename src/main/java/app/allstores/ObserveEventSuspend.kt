/*
 * Collects the view model's one-off events for as long as the calling coroutine runs, and turns
 * each one into an Android action. These actions open a link, go to checkout or the size picker,
 * start the checkout activity, or show a dialog. When no app can open a link, or the checkout
 * check returns null, the failure goes back to the view model.
 */
package app.allstores

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.dalterel.native_checkout.activity.BelreZaActivity
import com.dalterel.product_details.all_stores_comparison.view.AllStoresFragment
import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel
import dialog.DialogHelper
import q4.isBelreZaAvailable

internal suspend fun AllStoresFragment.observeEvent() {
  viewModel.events.collect {
    when (it) {
      is AllStoresViewModel.ViewEvent.OpenLink -> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.url))
        // resolveActivity returns null when no installed app handles the link, and starting the
        // intent anyway would throw ActivityNotFoundException.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
          ContextCompat.startActivity(requireActivity(), intent, null)
        } else {
          viewModel.onOpenWebBrowserFail(it.url)
        }
      }

      is AllStoresViewModel.ViewEvent.OpenCheckout -> {
        if (isBelreZaAvailable(requireContext()) != null) {
            findNavController().navigate(AllStoresToCheckoutArgs(it.itemId, it.size))
        } else {
            viewModel.onOpenCheckoutFail(it.itemId)
        }
      }

      is AllStoresViewModel.ViewEvent.OpenSizePicker ->
          pdpSizePickerNavigator.showSizePicker(findNavController(), it.productSizePickerData, it.selectedSizeSchema, null)

      is AllStoresViewModel.ViewEvent.OpenBelreZa -> {
        // Fails fast when the navigator has not been injected.
        settings
        val activity: ComponentActivity = requireActivity()
        val intent = Intent(activity, BelreZaActivity::class.java)
        intent.putExtra("checkoutOrderId", it.checkoutOrderId)
        // The order ID travels in the "checkoutOrderId" extra, and the activity's result comes
        // back with request code 9100.
        activity.startActivityForResult(intent, 9100)
      }
      is AllStoresViewModel.ViewEvent.ShowLoadingErrorDialog ->
          DialogHelper.show(requireContext(), it.title, it.message, it.retry, it.action)
      is AllStoresViewModel.ViewEvent.ShowOpenLinkError -> {
          DialogHelper.show(requireContext(), it.title, it.message, it.positiveButton)
      }
    }
  }
}
