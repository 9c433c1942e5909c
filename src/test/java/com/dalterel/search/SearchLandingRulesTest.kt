/*
 * Builds the search landing's view model around a stub sections use case that returns a fixed
 * state. The string resolver and tracker come from the app's Hilt component. Each test calls load
 * or a click handler, then reads the state flow or the events collected in order. The tests pin
 * how designers are laid out for few and for many, what an error becomes, and how a category's
 * kind decides the single filter it opens with.
 */
package com.dalterel.search

import app.di.AppComponent
import app.feed3.FeedHeaderType
import app.feed3.FeedItem
import app.filters2.FilterCategoryConstants
import app.filters2.FilterType
import app.search.landing.SearchSection
import app.search.landing.ValroToBrandResult
import app.search.landing.ValroToCategoryResult
import app.search.landing.ValroToDomainEntityTagResult
import app.search.landing.ValroToState
import app.search.landing2.GetValroToSectionsUseCase
import app.util2.AndroidStringResolver
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.R
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import search.landing.interaction.ValroToEvent

/** The rules the search landing's sections and clicks rest on, over the landing's own view model. */
@RunWith(AppHostRunner::class)
class SearchLandingRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Unconfined runs launched work at once in the caller's thread, so events are in the list as
     * soon as the model emits; tearDown cancels the collectors.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    /**
     * Returns the model with a live list of its events; the list fills as events arrive, so read
     * it after the calls.
     */
    private fun viewModel(result: ValroToState): Pair<ValroToViewModel, List<ValroToEvent>> {
        // The app object is the Hilt component manager, whose component makes the tracker.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val sections = object : GetValroToSectionsUseCase {
            override suspend fun invoke() = result
        }
        val model = ValroToViewModel(sections, AndroidStringResolver(app), component.createTracker(), Dispatchers.Unconfined)
        val events = mutableListOf<ValroToEvent>()
        // UNDISPATCHED starts collecting before this returns, so no event from later calls is
        // missed.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { model.events.collect { events += it } }
        return model to events
    }

    /**
     * A brand result keyed by its slug and tagged as a designer.
     */
    private fun brand(slug: String) = ValroToBrandResult(slug, null, ValroToDomainEntityTagResult("designer", "designer", slug))

    @Test
    fun fewDesignersLeadWithDiscoverAndNoCategoriesDropTheirSection() {
        val (model, _) = viewModel(ValroToState.Success(listOf(
            SearchSection.BrandsSection(listOf(brand("ganni"), brand("nike"), brand("arket"))),
            SearchSection.CategoriesSection(emptyList()),
        )))
        model.load()
        val shown = model.state.value.sections
        // Three designers give five items: the discover item, the three designers in input order,
        // then a discover-brands header. The empty categories section adds nothing.
        assertEquals(5, shown.size)
        assertEquals(FeedItem.BrandsItem.DiscoverBrands(app.getString(R.string.search_brands_discover_title)), shown[0])
        assertEquals(listOf("ganni", "nike", "arket"), shown.subList(1, 4).map { (it as FeedItem.BrandsItem.BrandItem).entityTag.id })
        assertEquals(FeedHeaderType.DISCOVER_BRANDS, (shown[4] as FeedItem.Header).headerType)
        assertEquals(false, model.state.value.isLoading)
    }

    @Test
    fun sixDesignersNeedNoDiscoverItem() {
        // Six designers give seven items, led by a designer rather than a discover item.
        val (model, _) = viewModel(ValroToState.Success(listOf(SearchSection.BrandsSection((1..6).map { brand("d$it") }))))
        model.load()
        assertEquals(7, model.state.value.sections.size)
        assertEquals(true, model.state.value.sections.first() is FeedItem.BrandsItem.BrandItem)
    }

    @Test
    fun aFailedLoadShowsTheNoInternetMessage() {
        val (model, events) = viewModel(ValroToState.Error)
        model.load()
        // An error loads no sections and sends one snackbar event with the no-internet text.
        assertEquals(listOf(ValroToEvent.ShowSnackBar(app.getString(R.string.error_no_internet))), events)
        assertEquals(emptyList<FeedItem>(), model.state.value.sections)
    }

    @Test
    fun aCategoryOpensItsFeedWithOneFilterAtTheLevelOfItsKind() {
        // No load is called here; the click handlers work without sections.
        val (model, events) = viewModel(ValroToState.Success(emptyList()))
        model.onCategoryClicked(FeedItem.Category("nike", "Nike", "brands", true))
        model.onCategoryClicked(FeedItem.Category("42", "Size 42", "sizes", false))
        model.onCategoryClicked(FeedItem.Category("shoes", "Shoes", "category", true))
        val opened = events.map { it as ValroToEvent.OpenCategoryDetails }
        assertEquals(listOf("Nike", "Size 42", "Shoes"), opened.map { it.title })
        val filters = opened.map { it.filters.single() }
        // The kind string picks the filter: "brands" gives BRAND, "sizes" gives SIZE and
        // "category" gives CATEGORY. preFilter copies the category's last argument.
        assertEquals(listOf(FilterCategoryConstants.BRAND, FilterCategoryConstants.SIZE, FilterCategoryConstants.CATEGORY), filters.map { it.level })
        assertEquals(listOf(FilterType.BRANDS, FilterType.SIZES, FilterType.CATEGORY), filters.map { it.type })
        assertEquals(listOf(true, false, true), filters.map { it.preFilter })
        assertEquals(true, filters.all { it.active })
    }
}
