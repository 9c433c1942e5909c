/*
 * Holds the size picker's screen state as a StateFlow and its one-off events as a SharedFlow, and
 * exposes each through a read-only view while keeping the mutable flow public. Three values are
 * computed lazily by getter objects that receive this view model. The companion maps
 * localized-schema sizes and retailer sizes into list items and marks which item is selected. The
 * fragment reads dispatcher to launch work in viewModelScope.
 */
package com.dalterel.product_details.sizePicker.view

import app.analytics2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.productdetails2.ProductSizeSection
import app.productdetails.sizepicker.AnalyticTypeProvider
import app.productdetails.sizepicker.SelectedSchemaKeyGetter
import app.productdetails.sizepicker.SizeOption
import app.productdetails.sizepicker.SizePickerEvent
import app.productdetails.sizepicker.SizePickerState
import app.productdetails.sizepicker.SizeSchemaKeyGetter

@HiltViewModel
internal class ProductDetailsSizePickerViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val tracker: AnalyticsTracker,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts with the three fields null and the flag false, until loading replaces the state.
     */
    val uiState = MutableStateFlow(SizePickerState(null, null, null, false))

    val state: StateFlow<SizePickerState> = uiState

    /**
     * Default arguments mean no replay and no buffer: an event emitted while nothing collects is
     * dropped, and emit waits until every active collector has received it.
     */
    val events = MutableSharedFlow<SizePickerEvent>()

    val eventsFlow: SharedFlow<SizePickerEvent> = events

    /**
     * Each getter is the lazy initializer, so it runs once on first read and the result is cached
     * for the life of the view model.
     */
    val schemaItems by lazy(SizeSchemaKeyGetter(this))

    val localizedItems by lazy(SelectedSchemaKeyGetter(this))

    val sizeSelection by lazy(AnalyticTypeProvider(this))

    companion object {

        @JvmStatic
        fun mapToSizeItems(
            productId: String,
            selectedKey: String,
            localizedSizes: List<ProductSizeSection.LocalizedSizes.LocalizedSchemaSize>
        ): ArrayList<SizeOption.LocalizedSize> {
            // Items keep the input order, and the list's capacity is preset to the input size. An
            // item is selected when its id equals productId, so ids "a" and "b" with productId "b"
            // mark only the second item. selectedKey is copied onto every item.
            return localizedSizes.mapTo(ArrayList(localizedSizes.size)) { schemaSize ->
                val sid = schemaSize.id
                SizeOption.LocalizedSize(
                    id = sid,
                    selected = sid == productId,
                    localizedSizeText = schemaSize.localizedSizeText,
                    retailerSizeText = schemaSize.retailerSizeText,
                    isSizePinned = schemaSize.isSizePinned,
                    rawSize = schemaSize.rawSize,
                    selectedSchema = selectedKey,
                    inStock = schemaSize.inStock
                )
            }
        }

        @JvmStatic
        fun mapToLocalizedItems(
            retailerSizes: ProductSizeSection.RetailerSizes,
            selectedKey: String?
        ): ArrayList<SizeOption.RetailerSize> {
            // Unlike mapToSizeItems, selection here compares each size's text, not its id, with
            // selectedKey.
            val localizedSizes = retailerSizes.retailerSizes
            return localizedSizes.mapTo(ArrayList(localizedSizes.size)) { retailerSize ->
                val sid = retailerSize.id
                val localizedSizeText = retailerSize.text
                SizeOption.RetailerSize(
                    id = sid,
                    sizeText = localizedSizeText,
                    selected = localizedSizeText == selectedKey,
                    isSizePinned = retailerSize.isSizePinned,
                    rawSize = retailerSize.rawSize,
                    inStock = retailerSize.inStock
                )
            }
        }
    }
}
