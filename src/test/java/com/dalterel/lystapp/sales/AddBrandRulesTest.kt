package com.dalterel.lystapp.sales

import addbrand.BrandItem
import addbrand.business.BrandResult
import addbrand.business.CategoryResult
import addbrand.data.BrandApiResponse
import addbrand.data.BrandResponse
import addbrand.data.CategoryApiResponse
import addbrand.data.FollowedBrandsStoreImpl
import app.brand.BrandInitials
import mapping.toBrandItems
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules Add brand's list rests on: its in-memory store of categories and follows, and the rows drawn from them. */
class AddBrandRulesTest {
    private fun brand(slug: String, following: Boolean = false) = BrandApiResponse(slug.uppercase(), slug, "", following)

    @Test
    fun theStoreKeepsFollowsAndPlacesRelatedAndUnlistedBrands() {
        val store = FollowedBrandsStoreImpl()
        store.setCategories(listOf(CategoryApiResponse("Clothing", null, listOf(brand("a"), brand("b")))))
        // A "search" category always comes first, empty until a brand found by search is followed.
        assertEquals(listOf("search", "Clothing"), store.getCategories().map { it.name })

        // A listed brand is marked where it stands; its related brands come right after it, once.
        store.setFollowing(BrandResponse("A", "a", "", false), true)
        store.mergeIntoCategory("a", listOf(CategoryApiResponse("Related", null, listOf(brand("x"), brand("b")))))
        assertEquals(listOf("a" to true, "x" to false, "b" to false), store.getCategories()[1].brands.map { it.slug to it.following })

        // A brand in no category (found by search) becomes the search category's one brand.
        store.setFollowing(BrandResponse("Z", "z", "", false), true)
        assertEquals(listOf("z"), store.getCategories()[0].brands.map { it.slug })
        store.setFollowing(BrandResponse("A", "a", "", false), false)
        assertEquals(listOf("z"), store.getSearchTerms())

        // A category's next page takes the page's name and showMore, after the brands it had.
        store.appendToCategory("Clothing", listOf(CategoryApiResponse("Clothing", 2, listOf(brand("c")))))
        assertEquals(listOf("a", "x", "b", "c") to 2, store.getCategories()[1].let { c -> c.brands.map { it.slug } to c.showMore })
    }

    @Test
    fun rowsGiveEachCategoryWithBrandsASeparatorAndAMoreRowWhenItHasMore() {
        val rows = listOf(
            CategoryResult("search", null, emptyList()),
            CategoryResult("Shoes", 3, listOf(BrandResult("Blue River", "blue-river", "", true))),
        ).toBrandItems(BrandInitials)
        assertEquals(
            listOf(BrandItem.BrandSeparator("Shoes"), BrandItem.Brand("Shoes", "Blue River", "BR", "blue-river", "", true), BrandItem.MoreLikeThis("Shoes", 3)),
            rows,
        )
    }
}
