package com.dalterel.bralafen.sales.new_in.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.brand.BrandEntity
import app.brand.BrandInitials
import app.newin.di.NewInState
import app.util2.StringResolver
import follow.brands.FollowingBrandsFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NewInViewModel(
    private val getFollowedBrandsUseCase: FollowingBrandsFetcher,
    private val brandNameFormatter: BrandInitials,
    private val analyticsTracker: AnalyticsTracker,
    private val strings: StringResolver,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _stateFlow = MutableStateFlow(NewInState(isLoading = false, brandsRail = emptyList(), selectedBrand = null))
    private val _eventFlow = MutableSharedFlow<NewInEvent>()
    val stateFlow: StateFlow<NewInState> = _stateFlow
    val eventFlow: SharedFlow<NewInEvent> = _eventFlow

    fun loadNewIn() {
        // Each call starts a new coroutine on ioDispatcher, so overlapping loads may finish in any
        // order and the last one wins.
        viewModelScope.launch(ioDispatcher) {
            val brandsRail = brandNameFormatter.format(getFollowedBrandsUseCase.invoke())
            val firstBrand = brandsRail.filterIsInstance<BrandEntity.Brand>().firstOrNull()
            // If the fetched rail has no Brand entries, the state is left unchanged and the
            // previous rail stays on screen.
            if (firstBrand != null) {
                selectBrand(firstBrand, brandsRail)
            }
        }
    }

    // The chosen brand gets state 3; a brand that had state 3 before goes back to 1
    private fun selectBrand(brand: BrandEntity.Brand, brandsRail: List<BrandEntity>) {
        // For example, [Header, A(state 1), B(state 3)] with A selected becomes [Header, A(3),
        // B(1)]. Every brand whose slug matches gets state 3.
        val updatedRail = brandsRail.mapIndexed { _, item ->
            when (item) {
                BrandEntity.Header -> item
                is BrandEntity.Brand -> when {
                    item.slug == brand.slug -> item.copy(state = 3)
                    item.state == 3 -> item.copy(state = 1)
                    else -> item
                }
            }
        }
        _stateFlow.value = _stateFlow.value.copy(
            isLoading = false,
            brandsRail = updatedRail,
            selectedBrand = brand
        )
    }
}
