package com.dalterel.bralafen.sales.sales_feed.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brands.BRAND_SELECTED
import brands.BRAND_UNSELECTED
import app.brand.BrandEntity
import brands.BrandNameFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import locale.LocaleProvider
import salesfeed.SalesEvent
import sales.feed.SalesState
import strings.Strings
import usecases.GetFollowedBrandsUseCase

@HiltViewModel
internal class SalesViewModel @Inject constructor(
    private val getFollowedBrandsUseCase: GetFollowedBrandsUseCase,
    private val brandNameFormatter: BrandNameFormatter,
    private val localeProvider: LocaleProvider,
    private val strings: Strings,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val mutableUiState =
        MutableStateFlow(
            SalesState(
                isLoading = false,
                brandsRail = emptyList(),
                activeBrand = null,
            )
        )
    val uiState = mutableUiState
    /**
     * No replay or buffer: emit suspends until collectors take the event, and events sent while
     * nothing collects are lost.
     */
    private val mutableUiEvents =
        MutableSharedFlow<SalesEvent<*>>()
    val uiEvents = mutableUiEvents

    fun loadBrands() {
        // Fetches on ioDispatcher; only brandsRail and isLoading change, so activeBrand survives a
        // reload.
        viewModelScope.launch(ioDispatcher) {
            val followedBrands = getFollowedBrandsUseCase()
            mutableUiState.value = mutableUiState.value.copy(
                isLoading = false,
                brandsRail = followedBrands
            )
        }
    }

    // Marks the given brand as selected and deselects the previously selected one.
    private fun applyFilterSelection(
        brand: BrandEntity.Brand,
        currentBrands: List<BrandEntity>
    ) {
        // The slug check comes first, so reselecting the current brand keeps it selected. Example:
        // [A selected, B, placeholder] with B gives [A unselected, B selected, placeholder]. If no
        // slug matches, every brand ends unselected while activeBrand is still set.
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
        mutableUiState.value = mutableUiState.value.copy(
            isLoading = false,
            brandsRail = selectedBrands,
            activeBrand = brand
        )
    }
}
