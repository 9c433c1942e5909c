/*
 * Tests how `HomeItemsUseCaseDefault` turns one page of home items into the tab's sections.
 * `sections()` wraps a fixed `PageResult` in an inline repository that ignores the page number
 * asked for. It then calls `getHomeItems(1)` under `runBlocking`, so no server is needed.
 */
package com.dalterel.lystapp.hometab

import app.home.model.HomeItem
import app.home.model.HomeItemDomainInfoResponse
import app.home.model.HomeTabAnalyticsDataResponse
import app.home.model.PageResult
import app.home.model.ProductItem
import app.hometab.usecase.HomeItemsUseCaseDefault
import feed.model.HomeSection
import feed.model.HomeSectionsResult
import hometab.HomeTabRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.dalterel.lystapp.AppHostRunner

/** The rules by which a page of home items becomes the tab's sections. */
@RunWith(AppHostRunner::class)
class HomeItemsRulesTest {
    /**
     * One analytics fixture is shared by every item and card, since the rules tested here do not
     * depend on it.
     */
    private val analytics = HomeTabAnalyticsDataResponse(null, "ranked", null, null, false, "for_you", "for_you", "2")
    private val info = HomeItemDomainInfoResponse("content", "story", "most-wanted")

    private fun sections(page: PageResult) = runBlocking {
        HomeItemsUseCaseDefault(object : HomeTabRepository {
            override suspend fun getHomeItems(pageLoaded: Int) = page
        }).getHomeItems(1)
    }

    @Test
    fun unknownWidgetsAndCardsAreLeftOutAndTheRestKeepTheirOrder() {
        val card = ProductItem.RankedCard(1001, 1, "Coat", "Acne Studios", "coat", "img", "£850", null, null, false, analytics)
        val grid = HomeItem.Grid("grid", "Grid", null, null, emptyList(), analytics)
        val ranked = HomeItem.Ranked("most-wanted", "Most wanted", null, null, listOf(card, ProductItem.Unknown("video")), info, analytics)
        // The page order is ranked, an unknown "carousel", then grid, with 2 as the next page.
        val result = sections(PageResult.Success(listOf(ranked, HomeItem.Unknown("carousel"), grid), 2))

        result as HomeSectionsResult.Success
        assertEquals(2, result.nextPage)
        // The unknown carousel is dropped and the other two keep their order. The cast throws if a
        // section is neither ranked nor grid.
        assertEquals(listOf("most-wanted", "grid"), result.items.map { (it as? HomeSection.Ranked)?.slug ?: (it as HomeSection.Grid).slug })
        // Inside the ranked section, the `Unknown` "video" card is dropped too, so two items
        // become one.
        assertEquals(1, (result.items[0] as HomeSection.Ranked).items.size)
    }

}
