/*
 * Sets the loading view's text switcher to the contacting title each time this no-argument
 * function is invoked.
 */
package app.checkout

import com.dalterel.checkout.view.checkout.CheckoutLoadingView
import com.dalterel.lystapp.R

internal class ContactingLoadingTitle(private val loadingView: CheckoutLoadingView) : () -> Unit {
    override fun invoke() = loadingView.binding.textSwitcher.setText(
        loadingView.context.getString(R.string.contacting_checkout_loading_title)
    )
}
