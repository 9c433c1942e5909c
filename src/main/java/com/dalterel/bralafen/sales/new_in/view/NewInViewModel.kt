/*
 * Holds the new-in screen's state in a StateFlow and its one-off events in a SharedFlow. Loading
 * and brand selection are delegated to lambdas launched in viewModelScope on the injected
 * dispatcher. updateFollowState rewrites the brand rail so the chosen brand is the selected one.
 */
package com.dalterel.bralafen.sales.new_in.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.brand.BrandEntity
import app.brand.BrandInitials
import app.newin.di.BrandSelectLambda
import app.newin.di.InitialLoadLambda
import app.newin.di.NewInEvent
import app.newin.di.NewInState
import app.util2.StringResolver
import follow.brands.GetFollowedBrandsUseCase as FollowingBrandsFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NewInViewModel(
    val getFollowedBrandsUseCase: FollowingBrandsFetcher,
    val brandNameFormatter: BrandInitials,
    val analytics: AnalyticsTracker,
    val strings: StringResolver,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts not loading, with an empty rail and no current brand.
     */
    private val _stateFlow = MutableStateFlow(NewInState(isLoading = false, brandsRail = emptyList(), currentBrand = null))
    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped.
     */
    private val _eventFlow = MutableSharedFlow<NewInEvent>()
    val stateFlow = _stateFlow
    val eventFlow = _eventFlow

    fun loadNewIn() {
        // Each call launches a new coroutine, and overlapping calls are not merged.
        viewModelScope.launch(ioDispatcher) { InitialLoadLambda(this@NewInViewModel)() }
    }

    // A tile of the brand rail was tapped: a brand becomes the feed's, the last tile adds brands.
    fun onBrandSelected(brand: BrandEntity, position: Int) {
        viewModelScope.launch(ioDispatcher) { BrandSelectLambda(brand, this@NewInViewModel, position)() }
    }

    // The chosen brand gets state 3; a brand that had state 3 before goes back to 1
    fun updateFollowState(newBrand: BrandEntity.Brand, list: List<BrandEntity>) {
        // Brands are matched by slug, so every entry with that slug gets state 3. For example,
        // with rail [A:1, B:3, placeholder] and newBrand A, the result is [A:3, B:1, placeholder].
        val updatedRail = list.mapIndexed { _, item ->
            when (item) {
                BrandEntity.BrandPlaceholder -> item
                is BrandEntity.Brand -> when {
                    item.slug == newBrand.slug -> item.copy(state = 3)
                    item.state == 3 -> item.copy(state = 1)
                    else -> item
                }
            }
        }
        // Replaces the whole state, clears the loading flag, and sets currentBrand to newBrand
        // even if newBrand is not in the list.
        _stateFlow.value = _stateFlow.value.copy(
            isLoading = false,
            brandsRail = updatedRail,
            currentBrand = newBrand
        )
    }
}
