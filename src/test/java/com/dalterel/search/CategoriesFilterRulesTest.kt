/*
 * Tests CategoriesFilterViewModel directly, with a stubbed GetCategoriesUseCase that returns a
 * fixed CategoriesState. The viewModel helper builds the model on Dispatchers.Unconfined and
 * starts an undispatched collector in a shared scope. Each emitted event lands in a list the test
 * reads after the call, and the scope is cancelled after each test. One test checks the filters
 * that opening a sub-category carries: their order, types, levels and pre-filter flags. The other
 * checks that Error and Loading results each emit one snackbar error and leave the state not
 * loading with no categories.
 */
package com.dalterel.search

import app.di.AppComponent
import app.filters2.FilterType
import app.util2.AndroidStringResolver
import categories.CategoriesResult
import categories.CategoriesState
import categories.CategoryChildResult
import categories.CategoryNode
import categories2.GetCategoriesUseCase
import categoryfilter.CategoriesFilterEvent
import categoryfilter.onSubCategoryClicked
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.R
import com.dalterel.search.categories.view.viewmodel.CategoriesFilterViewModel
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The rules the categories filter rests on: the tree it shows, the filters a sub-category opens, its errors. */
@RunWith(AppHostRunner::class)
class CategoriesFilterRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One scope for the collectors of every model built in a test; tearDown cancels it, which ends
     * those collectors.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    private fun viewModel(result: CategoriesState): Pair<CategoriesFilterViewModel, List<CategoriesFilterEvent>> {
        // The tracker comes from the Hilt-generated application component.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val useCase = object : GetCategoriesUseCase {
            override suspend fun invoke() = result
        }
        val model = CategoriesFilterViewModel(useCase, AndroidStringResolver(app), component.createTracker(), Dispatchers.Unconfined)
        val events = mutableListOf<CategoriesFilterEvent>()
        // UNDISPATCHED runs the collector up to its first suspension before launch returns, so it
        // is subscribed before any event can be emitted.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { model.eventFlow.collect { events += it } }
        return model to events
    }

    @Test
    fun aSubCategoryOpensItsFeedWithSubcategoryCategoryThenProductTypeFilters() {
        // The nodes arrive as product type, category, subcategory; the expected filters come out
        // in the reverse order.
        val dresses = CategoryChildResult("Dresses", "dresses", listOf(
            CategoryNode.ProductType("midi-dresses", false),
            CategoryNode.Category("clothing", true),
            CategoryNode.Subcategory("dresses", true),
        ))
        val (model, events) = viewModel(CategoriesState.Success(listOf(CategoriesResult("Clothing", "clothing", listOf(dresses)))))
        // loadCategories is suspending; on the Unconfined dispatcher the state is set by the time
        // it returns.
        runBlocking { model.loadCategories() }
        val shown = model.uiState.value.categories.single()
        assertEquals("Clothing", shown.title)
        runBlocking { model.onSubCategoryClicked(shown.subCategories.single()) }
        // single() makes sure the click emitted exactly one event.
        val opened = events.single() as CategoriesFilterEvent.OpenSubCategory
        assertEquals("Dresses", opened.title)
        assertEquals(listOf("dresses", "clothing", "midi-dresses"), opened.filters.map { it.value })
        assertEquals(listOf(FilterType.SUB_CATEGORY, FilterType.CATEGORY, FilterType.PRODUCT_TYPE), opened.filters.map { it.type })
        // The level goes with the type: sub-category 3, category 2, product type 1.
        assertEquals(listOf(3, 2, 1), opened.filters.map { it.level })
        // The flags are the nodes' booleans reversed: midi-dresses false, clothing true, dresses
        // true gives true, true, false.
        assertEquals(listOf(true, true, false), opened.filters.map { it.preFilter })
    }

    @Test
    fun failuresAreShownAndEndTheLoading() {
        // Error maps to the generic message; a Loading answer from the use case is treated as a
        // failure and shows the no-internet message.
        for ((result, message) in listOf(CategoriesState.Error to R.string.error_generic, CategoriesState.Loading to R.string.error_no_internet)) {
            val (model, events) = viewModel(result)
            runBlocking { model.loadCategories() }
            // The model is new on each pass, so the list must hold exactly one snackbar event with
            // the resolved string.
            assertEquals(listOf(CategoriesFilterEvent.SnackBarError(app.getString(message))), events)
            assertEquals(false, model.uiState.value.isLoading)
            assertEquals(emptyList<Any>(), model.uiState.value.categories)
        }
    }
}
