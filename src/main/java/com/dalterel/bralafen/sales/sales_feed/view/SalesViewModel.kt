/*
 * Holds the sales screen's brand-rail state in a StateFlow and its one-off events in a SharedFlow.
 * Loads and tile taps run the sales.feed extensions inside viewModelScope on the injected
 * ioDispatcher, so they stop when the view model is cleared. applyFilterSelection rewrites the
 * state at once, on the caller's thread.
 */
package com.dalterel.bralafen.sales.sales_feed.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brands.BRAND_SELECTED
import brands.BRAND_UNSELECTED
import app.brand.BrandEntity
import app.analytics2.AnalyticsTracker
import app.brand.BrandInitials
import app.util2.StringResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sales.feed.SalesEvent
import sales.feed.SalesState
import sales.feed.firstLaunch
import sales.feed.selectBrand
import follow.brands.GetFollowedBrandsUseCase

@HiltViewModel
class SalesViewModel @Inject constructor(
    val getFollowedBrandsUseCase: GetFollowedBrandsUseCase,
    val brandNameFormatter: BrandInitials,
    val analytics: AnalyticsTracker,
    val strings: StringResolver,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The rail stays empty, with no current brand, until some call writes a new state.
     */
    val mutableUiState =
        MutableStateFlow(
            SalesState(
                isLoading = false,
                brandsRail = emptyList(),
                currentBrand = null,
            )
        )
    val uiState = mutableUiState
    /**
     * With no replay and no buffer, emit suspends until every collector has taken the event, and
     * an event emitted while nothing collects is lost.
     */
    val mutableUiEvents =
        MutableSharedFlow<SalesEvent>()
    val uiEvents = mutableUiEvents

    fun loadBrands() {
        // Fetches on ioDispatcher: the followed brands' rail, the first one chosen.
        viewModelScope.launch(ioDispatcher) { firstLaunch() }
    }

    // A tile of the brand rail was tapped: a brand becomes the feed's, the last tile adds brands.
    fun onBrandSelected(brand: BrandEntity, position: Int) {
        viewModelScope.launch(ioDispatcher) { selectBrand(brand, position) }
    }

    // Marks the given brand as selected and deselects the previously selected one.
    fun applyFilterSelection(
        brand: BrandEntity.Brand,
        currentBrands: List<BrandEntity>
    ) {
        // The index is ignored. For example, [a SELECTED, b UNSELECTED, placeholder] with brand b
        // gives [a UNSELECTED, b SELECTED, placeholder]. If no slug matches, the old selection is
        // still cleared, yet currentBrand becomes brand.
        val selectedBrands = currentBrands.mapIndexed { _, brandEntity ->
            when (brandEntity) {
                BrandEntity.BrandPlaceholder -> brandEntity
                is BrandEntity.Brand -> when {
                    brandEntity.slug == brand.slug ->
                        brandEntity.copy(
                            state = BRAND_SELECTED
                        )
                    brandEntity.state == BRAND_SELECTED ->
                        brandEntity.copy(
                            state = BRAND_UNSELECTED
                        )
                    else -> brandEntity
                }
            }
        }
        // StateFlow emits nothing when the new state equals the current one.
        mutableUiState.value = mutableUiState.value.copy(
            isLoading = false,
            brandsRail = selectedBrands,
            currentBrand = brand
        )
    }
}
