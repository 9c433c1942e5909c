package navigation

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.device.ViewBindings
import app.notifications2.UiNotification
import productdetails.ProductDetailsNavigator

/**
 * The notifications list's navigation from its fragment: a notification opens its product's
 * details, its call to action opens the store's page in the app's web view (or, with no web view on
 * the device, outside the app).
 */
class Navigator(private val fragment: Fragment) {

    fun openNotification(notification: UiNotification) = ProductDetailsNavigator().openProductDetailsFromFeed(
        fragment.findNavController(), notification.productSlug, notification.analyticsData.source, REFERRER_FEED_TYPE,
    )

    fun openLink(notification: UiNotification) {
        val activity = fragment.requireActivity()
        if (ViewBindings.webView.isAvailable(activity)) {
            ViewBindings.webView.showDialog(activity, notification.buyNowUrl)
        } else {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notification.buyNowUrl)))
        }
    }

    private companion object {
        const val REFERRER_FEED_TYPE = "Alerts"
    }
}
