/*
 * Checks the brand rail's selection rules on the New In and Sales view models, with no screen or
 * server involved. Each test builds its view model on Dispatchers.Unconfined, so coroutine work
 * runs inside the call that starts it. The test gives the model a three-tile rail of two brands
 * followed by the placeholder, and selects the second brand. It then expects the two brands'
 * states to trade places and that brand to become current. On New In, tapping the placeholder must
 * emit AddProductClick and leave the current brand as it was.
 */
package com.dalterel.lystapp.sales

import app.brand.BrandEntity
import app.brand.BrandInitials
import app.di.AppComponent
import app.newin.di.BrandSelectLambda
import app.newin.di.NewInEvent
import app.util2.AndroidStringResolver
import com.dalterel.bralafen.sales.new_in.view.NewInViewModel
import com.dalterel.bralafen.sales.sales_feed.view.SalesViewModel
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import follow.brands.GetFollowedBrandsUseCase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The brand rail's rules on New In and Sales: one brand chosen at a time, the last tile adds brands. */
@RunWith(AppHostRunner::class)
class BrandRailRulesTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * A getter, so each access asks the Hilt-generated AppComponent for a new tracker.
     */
    private val tracker get() = (app.generatedComponent() as AppComponent).createTracker()
    private val strings get() = AndroidStringResolver(app)
    /**
     * The followed-brands use case always answers Empty, so the view models get no brands from it
     * and the rail holds only what the test supplies.
     */
    private val noBrands = object : GetFollowedBrandsUseCase {
        override suspend fun invoke() = GetFollowedBrandsUseCase.FetchResult.Empty
    }
    private fun brand(slug: String, state: Int) = BrandEntity.Brand(slug, "", slug, "designer", "", state)
    /**
     * The rail before any choice; chosen (below) is the same rail with the two brands' state
     * values swapped, which is what a selection must produce.
     */
    private val rail = listOf(brand("acne-studios", 3), brand("nike", 1), BrandEntity.BrandPlaceholder)
    private val chosen = listOf(brand("acne-studios", 1), brand("nike", 3), BrandEntity.BrandPlaceholder)

    @Test
    fun choosingABrandOnNewInLetsGoOfThePreviousOneAndTheLastTileAddsBrands() = runBlocking {
        val viewModel = NewInViewModel(noBrands, BrandInitials, tracker, strings, Dispatchers.Unconfined)
        // Writes the rail straight into the state, so the first selection acts on a known rail.
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(brandsRail = rail)
        // Invokes the select lambda for the second tile at position 1, as a tap on that tile
        // would.
        BrandSelectLambda(chosen[1], viewModel, 1)()
        assertEquals(chosen, viewModel.stateFlow.value.brandsRail)
        assertEquals("nike", viewModel.stateFlow.value.currentBrand?.slug)

        // UNDISPATCHED subscribes to eventFlow right away, before the placeholder tap below emits,
        // so the collector cannot come too late to see the event.
        val event = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.eventFlow.first() }
        BrandSelectLambda(BrandEntity.BrandPlaceholder, viewModel, 2)()
        assertEquals(NewInEvent.AddProductClick, event.await())
        // Tapping the add-brands tile must not change the chosen brand.
        assertEquals("nike", viewModel.stateFlow.value.currentBrand?.slug)
    }

    @Test
    fun choosingABrandOnSalesLetsGoOfThePreviousOne() {
        val viewModel = SalesViewModel(noBrands, BrandInitials, tracker, strings, Dispatchers.Unconfined)
        // Sales takes the selection through applyFilterSelection together with the current rail,
        // rather than through a seeded state.
        viewModel.applyFilterSelection(brand("nike", 1), rail)
        assertEquals(chosen, viewModel.uiState.value.brandsRail)
        assertEquals("nike", viewModel.uiState.value.currentBrand?.slug)
    }
}
