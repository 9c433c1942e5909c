/*
 * Backs the all-stores comparison screen. It reads its navigation arguments lazily from
 * SavedStateHandle and publishes screen data through a StateFlow and one-off actions through a
 * SharedFlow. A tap on a buy option starts the purchase flow on the injected dispatcher, moving
 * the state from Loading to Loaded. It then tracks the outcome and turns the resulting step into
 * one event: a store link, an in-app checkout, a size picker, an external checkout or an error
 * dialog. Each error dialog's retry goes back through this same path.
 */
package com.dalterel.product_details.all_stores_comparison.view

import app.product.details.AnalyticsTrackerContract as AllStoresTracker
import app.product.details.GetSizeSchemaUseCase
import analytics.Preconditions
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.comparison.multibuy.GetMultiBuyOptionsUseCase
import app.productdetails2.BuyOptionUi
import app.productdetails2.ProductSizeSection
import purchase.PurchaseFlow
import app.shopping.BuyOptionResult
import app.util2.StringResolver
import app.allstores.Ticker
import app.allstores.onCheckoutError
import app.allstores.onOpenLinkError

class AllStoresViewModel(
	internal val getMultiBuyOptionsUseCase: GetMultiBuyOptionsUseCase,
	internal val allStoresTracker: AllStoresTracker,
	private val getSizeSchemaUseCase: GetSizeSchemaUseCase,
	internal val savedStateHandle: SavedStateHandle,
	internal val resourceProvider: StringResolver,
	private val getPurchaseFlowUseCase: PurchaseFlow,
	internal val progressTimer: Ticker,
	val dispatcher: CoroutineDispatcher
) : ViewModel() {

	/**
	 * Read once, on first access, from the product-id navigation key. A missing key becomes an
	 * empty string, and openSizePicker passes it to the size schema lookup.
	 */
	internal val checkoutSummary: String by lazy { savedStateHandle.get<String>("AllStoresNavigator:KEY_PRODUCT_ID").orEmpty() }
	/**
	 * Nullable selected size schema from the navigation arguments. It is handed unchanged to the
	 * size picker event.
	 */
	internal val legalInfo: String? by lazy { savedStateHandle.get<String>("AllStoresNavigator:KEY_SELECTED_SIZE_SCHEMA") }
	/**
	 * Nullable selected size id from the navigation arguments. onBestPriceCtaClicked passes it to
	 * startCheckout as the raw size.
	 */
	internal val checkoutUiState: String? by lazy { savedStateHandle.get<String>("AllStoresNavigator:KEY_SELECTED_SIZE_ID") }
	internal val trackerProvider: Any? by lazy { savedStateHandle.get<Any>("AllStoresNavigator:KEY_ALL_STORE_TRACKER") }

	/**
	 * The screen starts Initial with zero progress, an empty label, no options and no selection.
	 */
	internal val _state: MutableStateFlow<State> = MutableStateFlow(
		State(
			loadingState = LoadingState.Initial,
			progress = 0,
			loadingLabel = "",
			buyOptions = emptyList(),
			selectedBuyOption = null,
			buyOptionsResult = emptyList()
		)
	)
	/**
	 * This has no replay and no buffer. An event emitted while nothing collects is dropped, and
	 * emit waits for every active collector to receive it.
	 */
	internal val _events: MutableSharedFlow<ViewEvent> = MutableSharedFlow()

	/**
	 * These read-only views stop the screen from writing state or events.
	 */
	val state: StateFlow<State> = _state
	val events: SharedFlow<ViewEvent> = _events

	/**
	 * The state stays Initial until the first buy option is processed. It is Loading only while
	 * startCheckout runs.
	 */
	sealed class LoadingState {
		object Initial : LoadingState()

		object Loading : LoadingState()

		object Loaded : LoadingState()
	}

	data class State(
		val loadingState: LoadingState,
		val progress: Int,
		val loadingLabel: String,
		val buyOptions: List<BuyOptionUi>,
		val selectedBuyOption: BuyOptionUi?,
		val buyOptionsResult: List<BuyOptionResult>
	)

	sealed class ViewEvent {
		data class OpenLink(val url: String) : ViewEvent()
		data class OpenCheckout(val itemId: Int, val size: String?) : ViewEvent()
		data class OpenSizePicker(
			val productSizePickerData: ProductSizeSection,
			val selectedSizeSchema: String?
		) : ViewEvent()
	    data class ShowOpenLinkError(
        val title: String,
        val message: String,
        val positiveButton: String
    ) : ViewEvent()
		/**
		 * Both dialog builders below always set action to a retry of the same buy option.
		 */
		data class ShowLoadingErrorDialog(
			val title: String,
			val message: String,
			val retry: String,
			val action: (() -> Unit)?
		) : ViewEvent()
		data class OpenBelreZa(val checkoutOrderId: String) : ViewEvent()
	}

	/**
	 * Fire-and-forget entry point for the screen. The work runs on the injected dispatcher, tied
	 * to the ViewModel's lifetime.
	 */
	fun onBestPriceCtaClicked(buyOption: BuyOptionUi) {
		viewModelScope.launch(dispatcher) {
			onBuyOptionSelected(buyOption, checkoutUiState)
		}
	}

	/**
	 * Order matters here: mark Loading, run the checkout, mark Loaded, track, and only then emit
	 * the step's event. Because Loaded is set before the outcome is examined, error dialogs and
	 * steps that emit nothing also leave the screen Loaded.
	 */
	internal suspend fun onBuyOptionSelected(buyOption: BuyOptionUi, selectedRawSize: String?) {
		_state.value = _state.value.copy(loadingState = LoadingState.Loading)
		val buyOptionUrl = buyOption.purchaseFlowType
		val purchaseFlowResult = getPurchaseFlowUseCase.startCheckout(
			purchaseFlowType = buyOptionUrl,
			selectedSizeId = selectedRawSize
		)
		_state.value = _state.value.copy(loadingState = LoadingState.Loaded)

		// This is null when no result has a linkId matching the option's linkId. The selected
		// event is then skipped, but trackBuyOptionResult still gets the null.
		val buyOptionResult = _state.value.buyOptionsResult.find {
			it.linkId == buyOption.purchaseFlowType.linkId
		}

		buyOptionResult?.let {
			allStoresTracker.trackPurchaseResult(it, purchaseFlowResult)
		}
		allStoresTracker.updateStateFromProduct(buyOptionResult)

		// Idle shows the no-internet dialog, Pending the server-error dialog and Closed the size
		// picker. Any step not listed falls to else and emits nothing.
		when (purchaseFlowResult) {
			PurchaseFlow.PurchaseFlowStep.Idle -> showNoInternetError(buyOption)
			PurchaseFlow.PurchaseFlowStep.Pending -> showServerError(buyOption)
			PurchaseFlow.PurchaseFlowStep.Closed -> openSizePicker(buyOption)
			is PurchaseFlow.PurchaseFlowStep.CheckoutDestination.Affiliate -> ctaClickedVisitStore(
				purchaseFlowResult
			)

			is PurchaseFlow.PurchaseFlowStep.CheckoutDestination.HybridCheckout -> {
				// Both tracking calls finish before OpenCheckout is emitted, because emit can
				// suspend while collectors receive it.
				allStoresTracker.sendPageViewEventDetailed()
				allStoresTracker.sendDefaultEvent()
				_events.emit(ViewEvent.OpenCheckout(purchaseFlowResult.linkId, purchaseFlowResult.selectedRawSize))
			}

			is PurchaseFlow.PurchaseFlowStep.CheckoutDestination.BelreZa -> _events.emit(
				ViewEvent.OpenBelreZa(purchaseFlowResult.checkoutOrderId)
			)

			else -> Unit
		}
	}

	/**
	 * The screen could not open the store's page or checkout: the error goes out from its own
	 * coroutine, as these are called while the screen is still handling the event before.
	 */
	fun onOpenWebBrowserFail(url: String) {
		viewModelScope.launch(dispatcher) { onOpenLinkError(url) }
	}

	fun onOpenCheckoutFail(itemId: Int) {
		viewModelScope.launch(dispatcher) { onCheckoutError(itemId) }
	}

	/**
	 * The size schema is looked up with the product id and the option's linkId. For example, Empty
	 * and NotFound lead to the server-error dialog, and Loading leads to the no-internet dialog.
	 */
	private suspend fun openSizePicker(buyOption: BuyOptionUi) {
		val sharedSizeSchema = this@AllStoresViewModel.checkoutSummary
		when (val result = getSizeSchemaUseCase.invoke(sharedSizeSchema, buyOption.purchaseFlowType.linkId)) {
			is GetSizeSchemaUseCase.SizeSchemaResult.Success -> {

				val productSizePickerData = Preconditions.toProductSizeSection(
					Preconditions.extractSizeSchema(result)
				)
				// On success, the chosen option is stored in the state before the picker event
				// goes out.
				_state.value = _state.value.copy(
					selectedBuyOption = buyOption
				)
				_events.emit(
					ViewEvent.OpenSizePicker(
						productSizePickerData,
						this@AllStoresViewModel.legalInfo
					)
				)
			}

			GetSizeSchemaUseCase.SizeSchemaResult.Empty,
			GetSizeSchemaUseCase.SizeSchemaResult.NotFound -> showServerError(buyOption)

			GetSizeSchemaUseCase.SizeSchemaResult.Loading -> showNoInternetError(buyOption)
		}
	}

	private suspend fun ctaClickedVisitStore(purchaseFlowResult: PurchaseFlow.PurchaseFlowStep.CheckoutDestination.Affiliate) {
		// The purchase intent id depends on predicatedRevenue and is built into the outbound link.
		val id = allStoresTracker.submitPurchaseEvent(purchaseFlowResult.predicatedRevenue)
		// The outbound URL combines the store's URL with the id returned above.
		val url = allStoresTracker.buildTrackingUrl(purchaseFlowResult.url, id)
		_events.emit(ViewEvent.OpenLink(url = url))
	}

	/**
	 * The flow type is reported to the tracker before the dialog event is emitted.
	 */
	private suspend fun showServerError(buyOption: BuyOptionUi) {
		allStoresTracker.onPurchaseFlowType(buyOption.purchaseFlowType)
		// Retry goes back through onBestPriceCtaClicked, which starts a new coroutine and reads
		// checkoutUiState again.
		_events.emit(ViewEvent.ShowLoadingErrorDialog(
			title = resourceProvider.getString(R.string.dialog_server_error_title),
			message = resourceProvider.getString(R.string.dialog_server_error_body),
			retry = resourceProvider.getString(R.string.dialog_server_error_retry),
			// Retries the same buy option
			action = { onBestPriceCtaClicked(buyOption) }
		))
	}

	/**
	 * This matches showServerError except for the no-internet strings. It also tracks the flow
	 * type first, and its retry restarts the full checkout for the same option.
	 */
	private suspend fun showNoInternetError(buyOption: BuyOptionUi) {
		allStoresTracker.onPurchaseFlowType(buyOption.purchaseFlowType)
		_events.emit(ViewEvent.ShowLoadingErrorDialog(
			title = resourceProvider.getString(R.string.dialog_no_internet_title),
			message = resourceProvider.getString(R.string.dialog_no_internet_body),
			retry = resourceProvider.getString(R.string.dialog_no_internet_retry),
			// Retries the same buy option
			action = { onBestPriceCtaClicked(buyOption) }
		))
	}
}
