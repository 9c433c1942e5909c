/*
 * Tests the designers sheet's view model on its own, with no screen and no server. A fake use case
 * returns five designer values; the navigation args, passed in through a SavedStateHandle, carry
 * two feed filters. The view model is started through LaunchContinuation and runs on
 * Dispatchers.Unconfined, so the test reads its state right after the call with no extra wait. The
 * list is flattened into strings, "[X]" for a letter and the name with " *" for a checked
 * designer, so grouping, order and check marks are compared in one assertion.
 */
package com.dalterel.search

import androidx.lifecycle.SavedStateHandle
import app.advancedfilters.AdvancedFiltersResult
import app.advancedfilters.AdvancedFiltersUseCase
import app.analytics2.CompositeAnalyticsTracker
import app.feed.listeners.QuickFilterAction
import app.filter.navigation.BrandFiltersNavigation
import app.filters.ui.FilterOption
import app.filters.ui.LaunchContinuation
import app.filters2.AdvancedFilterResponseResult
import app.filters2.AdvancedFilters
import app.filters2.FilterType
import app.filters3.Destination
import app.util2.AndroidStringResolver
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersViewModel
import com.dalterel.lystapp.AppHostRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The designers sheet's list as its launch builds it from the feed's designer values. */
@RunWith(AppHostRunner::class)
class DesignerSheetRulesTest {

    @Test
    fun designersFallUnderTheirFirstLetterAndTheFeedsDesignersStartChecked() = runBlocking {
        val names = listOf("Émile Henry", "acne", "7 For All", "Ganni", "Eytys")
        // Each slug is the name lowercased with spaces turned into hyphens, so "7 For All" becomes
        // "7-for-all".
        val values = names.map { AdvancedFilterResponseResult(it.lowercase().replace(' ', '-'), "designer_slug", it, emptyList(), true, false, false) }
        // Both invoke overloads give the same values; the three-argument one forwards an empty
        // sizes list.
        val useCase = object : AdvancedFiltersUseCase {
            override suspend fun invoke(query: String, destination: Destination, filters: List<AdvancedFilters>, sizes: List<String>) =
                AdvancedFiltersResult.Success(values, null)
            override suspend fun invoke(query: String, destination: Destination, filters: List<AdvancedFilters>) =
                invoke(query, destination, filters, emptyList())
        }
        // the feed already narrowed to Ganni; its designer pre-filter is not a choice of the sheet
        val ganni = AdvancedFilters(0, "ganni", true, true, FilterType.DESIGNER, "Ganni", false, QuickFilterAction.Default, emptyList())
        // The copy differs only in value, label and preFilter, so preFilter alone is what keeps it
        // from starting checked.
        val eytys = ganni.copy(value = "eytys", label = "Eytys", preFilter = true)
        val args = BrandFiltersNavigation.BrandFiltersArgs(Destination.Unfiltered, listOf(ganni, eytys), false)
        val viewModel = BrandFiltersViewModel(CompositeAnalyticsTracker(emptyList()), useCase, AndroidStringResolver(RuntimeEnvironment.getApplication()),
            SavedStateHandle(mapOf("LevelUpFilterConstants:ARGS_KEY" to args)), Dispatchers.Unconfined)

        // Runs the launch that calls the fake use case and builds the list into state.
        LaunchContinuation(viewModel).invoke()

        // "#" leads; accents fall under their letter; letters keep the order of their first designer
        val rows = viewModel.state.value.brands.map { if (it is FilterOption.Section) "[${it.letter}]" else (it as FilterOption.Brand).let { b -> b.name + if (b.isChecked) " *" else "" } }
        // Traced: the name starting with a digit goes under "#"; the accented É name shares E with
        // the plain E name; the lowercase name is shown capitalised; only the feed designer that
        // is not a pre-filter carries " *".
        assertEquals(listOf("[#]", "7 For All", "[E]", "Émile Henry", "Eytys", "[A]", "Acne", "[G]", "Ganni *"), rows)
        // One checked designer gives a counter of "1"; the pre-filter designer is not counted.
        assertEquals("1", viewModel.state.value.counterLabel)
    }
}
