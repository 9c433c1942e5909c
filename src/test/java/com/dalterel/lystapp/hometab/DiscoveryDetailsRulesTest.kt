/*
 * Tests the two stages that turn a discovery details page into the cards its screen shows, with no
 * server started. The `product()` and `page()` builders make JSON fixtures, and
 * `DiscoveryDetailsMapper` maps them into `discovery2` cards. For the second stage, an inline
 * repository hands the mapped state back unchanged, and `GetDiscoveryDetailsUseCaseDefault` with
 * `DiscoveryDetailsResultMapper` turns it into the `product` package's state. `runBlocking` runs
 * the suspend calls on the test thread.
 */
package com.dalterel.lystapp.hometab

import app.home.json.DataDrivenNudgeType
import app.productjson.DiscoveryDetailsImageJson
import app.productjson.DiscoveryDetailsImageSizeJson
import app.productjson.DiscoveryDetailsItemJson
import app.productjson.DiscoveryDetailsJson
import app.productjson.DiscoveryDetailsPagingInfoJson
import app.productjson.DiscoveryDetailsProductJson
import app.productjson.DiscoveryDetailsRankedCardJson
import app.productjson.DomainInfoJson
import discovery.mapper.DiscoveryDetailsResultMapper
import discovery.usecase.GetDiscoveryDetailsUseCaseDefault
import discovery2.DiscoveryCard
import discovery2.DiscoveryDetailsState
import discoverydetails.DiscoveryDetailsMapper
import home.discovery.data.DiscoveryDetailsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.dalterel.lystapp.AppHostRunner
import product.Card2

/** The rules by which a discovery's page becomes the cards its details screen shows. */
@RunWith(AppHostRunner::class)
class DiscoveryDetailsRulesTest {
    /**
     * Every string field is derived from `id`, so `product(4, ...)` gives "p4", "Product 4",
     * "img4" and "url4". Only `type`, `discount` and `nudge` vary between tests.
     */
    private fun product(id: Long, type: String, discount: String? = null, nudge: DataDrivenNudgeType? = null) =
        DiscoveryDetailsProductJson(id, type, "p$id", "Product $id", "Designer", "img$id", "url$id", discount, true, false, "£10", null, nudge)

    /**
     * The page's title, hero image and domain info are fixed. The 2 passed last to the paging info
     * is what the first test reads back as `nextPage`.
     */
    private fun page(vararg items: DiscoveryDetailsItemJson) = DiscoveryDetailsJson(
        "Most wanted", "Saved most", DiscoveryDetailsImageJson("hero", DiscoveryDetailsImageSizeJson(1200, 800), null),
        false, DomainInfoJson("content", "story", "most-wanted"), items.toList(), DiscoveryDetailsPagingInfoJson(6, 2)
    )

    @Test
    fun cardsAreRankedByTheirPlaceAmongAllItemsAndUnknownOnesAreLeftOut() {
        // There are four items: a product with a "0%" discount, an item with no card, an item with
        // both a ranked and a plain card, and a product typed "video_card". The cast throws if the
        // mapper gives any other state.
        val details = DiscoveryDetailsMapper().toDiscoveryDetails(page(
            DiscoveryDetailsItemJson(productCard = product(1, "product_card", discount = "0%")),
            DiscoveryDetailsItemJson(),
            DiscoveryDetailsItemJson(rankedCard = DiscoveryDetailsRankedCardJson(product(3, "ranked_card")), productCard = product(9, "product_card")),
            DiscoveryDetailsItemJson(productCard = product(4, "video_card", nudge = DataDrivenNudgeType.LOW_STOCK)),
        )) as DiscoveryDetailsState.Success

        // Every item counts, the one with no card too; the ranked card wins over the plain one.
        assertEquals(4, details.productCount)
        assertEquals(2, details.nextPage)
        // A "0%" discount comes out as no percentage at all.
        assertNull((details.products[0] as DiscoveryCard.ProductCard).discountPercentage)
        val ranked = details.products[1] as DiscoveryCard.RankedCard
        // The ranked card is second among the cards because the empty item made none. Its position
        // is still 3, its 1-based place among all four items.
        assertEquals(3L to 3, ranked.id to ranked.position)
        // A "video_card" type becomes `Unknown` carrying that type, even though it has a low-stock
        // nudge.
        assertEquals(DiscoveryCard.Unknown("video_card"), details.products[2])

        // This repository ignores its arguments and returns the already mapped details, so only
        // the use case's own rules act on them.
        val shown = runBlocking {
            GetDiscoveryDetailsUseCaseDefault(object : DiscoveryDetailsRepository {
                override suspend fun getDiscoveryDetails(type: String, catalog: String, key: String, productId: Int) = details
            }, DiscoveryDetailsResultMapper())("content", "story", "most-wanted", 1)
        } as product.DiscoveryDetailsState.Success
        // The use case drops the `Unknown` card, so three mapped cards become ids 1 and 3. The
        // cast fails if any other `Card2` type remains.
        assertEquals(listOf(1L, 3L), shown.products.map { (it as? Card2.ProductCard)?.id ?: (it as Card2.RankedCard).id })
    }

    @Test
    fun aRankedCardWithoutItsPinnedFlagIsNotLiked() {
        // The ranked product's `isPinned` is null, not false.
        val details = DiscoveryDetailsMapper().toDiscoveryDetails(page(
            DiscoveryDetailsItemJson(rankedCard = DiscoveryDetailsRankedCardJson(product(1, "ranked_card").copy(isPinned = null))),
        )) as DiscoveryDetailsState.Success
        // A null pinned flag reads as not liked rather than failing the mapping.
        assertEquals(false, (details.products[0] as DiscoveryCard.RankedCard).liked)
    }

    @Test
    fun aPageWithNoItemsIsEmptyAndAFailedOneAnError() {
        // An item list with nothing in it maps to the `Empty` object, not to a `Success` with no
        // products.
        assertEquals(DiscoveryDetailsState.Empty, DiscoveryDetailsMapper().toDiscoveryDetails(page()))
        val failed = runBlocking {
            GetDiscoveryDetailsUseCaseDefault(object : DiscoveryDetailsRepository {
                // A repository `Failure` must come out of the use case as the `product` package's
                // `Error` object.
                override suspend fun getDiscoveryDetails(type: String, catalog: String, key: String, productId: Int) = DiscoveryDetailsState.Failure
            }, DiscoveryDetailsResultMapper())("content", "story", "most-wanted", 1)
        }
        assertEquals(product.DiscoveryDetailsState.Error, failed)
    }
}
