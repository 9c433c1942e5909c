/*
 * Turns each product-details effect the view model emits into UI work on the fragment: dialogs,
 * snackbars, navigation, external activities, sharing and permission requests. Effects arrive one
 * at a time through emit, which switches on the effect type. Most branches act directly on the
 * fragment. A few hand results back to the view model, either through its error handlers or by
 * launching a coroutine on its scope. The collector keeps no state of its own and reads the view
 * model through the fragment on each use. The fragment must be attached wherever requireContext or
 * requireActivity is called, since those throw otherwise.
 */
package app.productdetails2

import app.device.ViewBindings
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.dalterel.lystapp.R
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment
import com.dalterel.product_details.productDetails.view.ShareIntentReceiver
import android.app.AlertDialog
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.util.AppHelpers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import productdetails.ProductDetailsNavigator
import q4.isBelreZaAvailable
import dialog.DialogHelper
import app.permission.PermissionRequest as AppPermission

internal class ObserveEventCollector(private val fragment: ProductDetailsFragment) :
    FlowCollector<ProductDetailsEffect> {
    private val viewModel get() = fragment.viewModel

    /**
     * Snackbar click handlers are not suspend contexts, so view model work started from them runs
     * here as a new coroutine on the view model's scope and dispatcher. That coroutine lives as
     * long as the view model, not the snackbar.
     */
    private fun launchOnViewModel(block: suspend () -> Unit) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) { block() }
    }

    /**
     * Called by collect for each effect in turn; the flow waits for this to return before
     * delivering the next effect.
     */
    override suspend fun emit(value: ProductDetailsEffect) {
        val event = value
        when (event) {
            is ProductDetailsEffect.ShowLoadingErrorDialog -> {
                // The one button retries, when the event carries a retry.
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(event.title)
                    .setMessage(event.message)
                    .setPositiveButton(event.retry) { _, _ -> event.action?.invoke() }
                    .show()
            }

            is ProductDetailsEffect.OpenGallery -> {
                // The transition starts from the fragment's root view, and the reference is
                // cleared right after so the fragment stops holding it.
                ViewBindings.imageGallery.transitionTo(
                    activity = fragment.requireActivity(),
                    images = event.images,
                    currentImage = event.currentImage,
                    onSale = event.inStock,
                    originView = fragment.rootView
                )
                fragment.rootView = null
            }

            is ProductDetailsEffect.OpenSizePicker -> {
                // A size-picker effect with no picker data is dropped without showing anything.
                event.productSizePickerData?.let { data ->
                    fragment.pdpSizePickerNavigator.showSizePicker(
                        navController = AppHelpers.findNavController(fragment),
                        productSizePickerData = data,
                        selectedSizePosition = event.selectedSizeSchema,
                        shopButtonAnalyticType = event.analyticType
                    )
                }
            }

            is ProductDetailsEffect.NavigateToRetailerFeed -> {
                // The origin feed type comes from the view model's launch arguments, not from the
                // event.
                fragment.brandFeedNavigator.navigate(
                    AppHelpers.findNavController(fragment),
                    fragment.brandFeedNavigator.createArgs(
                        event.designerSlug,
                        event.designerType,
                        fragment.viewModel.args.originFeedType,
                        null,
                        emptyList(),
                        event.saveSeach
                    )
                )
            }

            is ProductDetailsEffect.OpenLink -> {
                // resolveActivity is checked first so a URL that no installed app can handle goes
                // to the view model's error path instead of making startActivity throw
                // ActivityNotFoundException.
                val intent = Intent("android.intent.action.VIEW", Uri.parse(event.url))
                if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    ContextCompat.startActivity(
                        fragment.requireActivity(),
                        intent,
                        null
                    )
                } else {
                    fragment.viewModel.onOpenLinkError(event.url)
                }
            }

            is ProductDetailsEffect.OpenHybridCheckout -> {
                // Checkout navigation happens only when isBelreZaAvailable returns non-null for
                // this context. Otherwise the view model's checkout error handler gets the link
                // id.
                if (isBelreZaAvailable(fragment.requireContext()) != null) {
                    AppHelpers.navigateSafely(
                        AppHelpers.findNavController(fragment),
                        ActionPdpToCheckout(event.linkId, event.size)
                    )
                } else {
                    fragment.viewModel.onCheckoutError(event.linkId)
                }
            }

            is ProductDetailsEffect.ShowOpenLinkError -> {
                DialogHelper.show(
                    fragment.requireContext(),
                    event.title,
                    event.message,
                    event.positiveButton
                )
            }

            is ProductDetailsEffect.OpenBelreZa -> {
                // Started for result through the activity, so the outcome is delivered to the
                // activity with request code 9100; the order id is the only extra.
                val requireActivity = fragment.requireActivity()
                // The native checkout's own activity (the checkout issue's), named as the manifest
                // declares it.
                val intent = Intent().setClassName(requireActivity, "com.dalterel.native_checkout.activity.BelreZaActivity")
                intent.putExtra("checkoutOrderId", event.checkoutOrderId)
                requireActivity.startActivityForResult(intent, 9100)
            }

            is ProductDetailsEffect.ShowSaveUglSheet -> {
                fragment.uglNavigator.showSaveUglSheet(
                    navController = AppHelpers.findNavController(fragment),
                    productId = event.productId,
                    productImage = event.image
                )
            }

            is ProductDetailsEffect.OpenShareSheet -> {
                val context = fragment.requireContext()
                val url = event.url
                val analytics = event.analytics
                val sendIntent = Intent()
                sendIntent.action = "android.intent.action.SEND"
                sendIntent.putExtra("android.intent.extra.TEXT", url)
                sendIntent.type = "text/plain"
                // Broadcast sent back when the user picks a share target.
                val receiverIntent = Intent(context, ShareIntentReceiver::class.java)
                // The analytics fields ride on the broadcast intent, since the receiver runs apart
                // from this collector and gets only what that intent holds.
                receiverIntent.putExtra("title", analytics.productTitle)
                receiverIntent.putExtra("id", analytics.productIdentifier)
                receiverIntent.putExtra("category", analytics.productCategory)
                receiverIntent.putExtra("sale", analytics.productOnSale)
                // From API 31 a PendingIntent must state its mutability. It is mutable so the
                // chooser can add the chosen target to the broadcast. FLAG_UPDATE_CURRENT replaces
                // the extras of an earlier one with request code 100. For example, on API 33 both
                // flags are set, while on API 30 only FLAG_UPDATE_CURRENT is.
                val flags = if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                val chooser = Intent.createChooser(
                    sendIntent,
                    null,
                    PendingIntent.getBroadcast(context, 100, receiverIntent, flags).intentSender
                )
                // If nothing can resolve the chooser, the share ends here without any message.
                if (chooser.resolveActivity(context.packageManager) != null) {
                    context.startActivity(chooser)
                }
            }

            is ProductDetailsEffect.ShowSnackBar -> {
                Snackbar.make(fragment.binding.root, event.message, Snackbar.LENGTH_LONG)
                    .show()
            }

            is ProductDetailsEffect.OpenProductDetails -> {
                val navigator = fragment.productDetailsNavigator as ProductDetailsNavigator
                navigator.navigate(
                    AppHelpers.findNavController(fragment),
                    ProductDetailsNavigator.ProductDetailsArgs(
                        event.slug,
                        event.originFeedType,
                        event.referrerFeedType
                    )
                )
            }

            is ProductDetailsEffect.ShowSnackBarCreateUglSuccess -> {
                // The action offers the product's other lists (the save sheet).
                Snackbar.make(fragment.binding.root, event.title, Snackbar.LENGTH_LONG)
                    .setAction(event.message) {
                        // The click runs after emit has returned, so the view model call goes
                        // through launchOnViewModel rather than this collector's coroutine.
                        launchOnViewModel { viewModel.onChooseAnotherListCoroutine(event.productId, event.image) }
                    }
                    .show()
            }

            is ProductDetailsEffect.ShowSizeNotificationCreatedSnackBar -> {
                // Title and message share one snackbar on two lines, with no action.
                Snackbar.make(fragment.binding.root, event.title + "\n" + event.message, Snackbar.LENGTH_LONG).show()
            }

            is ProductDetailsEffect.CheckNotificationsEnabled -> {
                // The system setting is read here because it needs a Context. The decision is made
                // by setNotificationsEnabledContinuation on the view model's scope, and it may
                // emit RequestPushNotificationPermission back into this same collector.
                val notificationsEnabled =
                    NotificationManagerCompat.from(fragment.requireContext())
                        .areNotificationsEnabled()
                val viewModel = fragment.viewModel
                AppHelpers.getViewModelScope(viewModel).launch(viewModel.dispatcher) {
                    setNotificationsEnabledContinuation(
                        notificationsEnabled,
                        viewModel,
                        event.isSizePinned
                    )
                }
            }

            is ProductDetailsEffect.RequestPushNotificationPermission -> {
                val pushToggleEffect = event
                val permissionRequester = fragment.permissionRequester
                // The post-notifications permission is added to the requester's list first; only
                // then is request called with an action holding the fragment and this effect.
                permissionRequester.requests.addAll(
                    arrayOf(AppPermission.PostNotificationsPermission)
                )
                permissionRequester.request(
                    ProductDetailsToggleAction(fragment, pushToggleEffect)
                )
            }

            is ProductDetailsEffect.ShowUglSnackbar -> {
                // The action offers the product's lists (the save sheet).
                Snackbar.make(fragment.binding.root, event.title, Snackbar.LENGTH_LONG)
                    .setAction(event.actionLabel) {
                        // Same pattern as the create-list snackbar: the click launches the view
                        // model call on its scope.
                        launchOnViewModel { viewModel.onChooseAnotherListCoroutine(event.productId, event.image) }
                    }
                    .show()
            }

            is ProductDetailsEffect.OpenAllStores -> {
                // Opens the all-stores graph with the event's values in a bundle under prefixed
                // keys; the trailing null is the navigation options.
                AppHelpers.findNavController(fragment).navigate(
                    R.id.pdp_all_stores_nav_graph,
                    bundleOf(
                        Pair(
                            "AllStoresNavigator:KEY_PRODUCT_ID",
                            event.productId
                        ),
                        Pair("AllStoresNavigator:KEY_SELECTED_SIZE_SCHEMA", event.sizeSchema),
                        Pair("AllStoresNavigator:KEY_SELECTED_SIZE_ID", event.selectedSizeId),
                        Pair("AllStoresNavigator:KEY_ALL_STORE_TRACKER", event.allStoreTracker)
                    ),
                    null
                )
            }

            is ProductDetailsEffect.ShowPermissionRefusedDialog -> {
                // The empty lambda gives the other button no action beyond closing the dialog.
                DialogHelper.showDialog(
                    fragment.requireContext(),
                    event.title,
                    event.message,
                    event.positiveButton,
                    event.negativeButton,
                    {},
                    // The positive button opens the app's notification settings.
                    {
                        // ACTION_APP_NOTIFICATION_SETTINGS needs the package name in
                        // EXTRA_APP_PACKAGE to open this app's own page.
                        fragment.startActivity(
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
                        )
                    }
                )
            }

            is ProductDetailsEffect.ShowErrorDialog -> {
                val context = fragment.requireContext()
                // The message is a string resource id resolved with getText, and the only button
                // uses the system OK label.
                AlertDialog.Builder(context)
                    .setTitle(event.title)
                    .setMessage(context.getText(event.message))
                    .setPositiveButton(android.R.string.ok, DismissDialogListener(0))
                    .show()
            }
        }
    }
}
