/*
 * Drives the real all-brands use case through a repository stub that answers only the all-brands
 * call with a given result. The tests then flatten what comes back into letter headers and
 * designer names, or compare the result kind. The first test checks grouping and order for
 * mixed-case, digit-led and accented names; the second checks an empty list and the two
 * non-success results.
 */
package com.dalterel.search

import app.allbrands.data.AllBrandsRepository
import app.catalog.brands.CatalogSection
import brand.result.BrandResponse
import brand.result.BrandResult
import brand.result.BrandState
import brand.usecase.GetAllBrandsUseCase.GetAllBrandsResult
import brand.usecase.GetAllBrandsUseCaseDefault
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the designers A to Z groups the server's designers by letter, and what its failures become. */
class DesignersGroupingRulesTest {
    /**
     * Builds a fresh use case around the given result and invokes it inside runBlocking; the other
     * two repository calls throw through error, so the test fails if the use case reaches them.
     */
    private fun allBrands(result: BrandResult) = runBlocking {
        GetAllBrandsUseCaseDefault(object : AllBrandsRepository {
            override suspend fun getAllBrands() = result
            override suspend fun getMyBrands() = error("not asked")
            override suspend fun updateFollowBrand(following: Boolean, slug: String): BrandState = error("not asked")
        })()
    }

    @Test
    fun eachLetterHeadsItsDesignersWithDigitsUnderHashFirstAndAccentsUnderTheirLetter() {
        val names = listOf("arket", "3.1 Phillip Lim", "Émile", "Acne", "Eres")
        // Each response's first field is the name lowercased with spaces turned to hyphens, so
        // "3.1 Phillip Lim" gives "3.1-phillip-lim".
        val result = allBrands(BrandResult.Success(names.map { BrandResponse(it.lowercase().replace(' ', '-'), it, "designer", false) }))
        val shown = (result as GetAllBrandsResult.Success).brands.map {
            when (it) {
                is CatalogSection.BrandSection -> "[${it.sectionName}]"
                is CatalogSection.BrandItem -> it.name
            }
        }
        // Digits go under "#" ahead of the letters, lowercase "arket" is shown as "Arket" and
        // "Émile" sits under E. Inside a letter the input order holds, so Arket precedes Acne and
        // Émile precedes Eres.
        assertEquals(listOf("[#]", "3.1 Phillip Lim", "[A]", "Arket", "Acne", "[E]", "Émile", "Eres"), shown)
    }

    @Test
    fun noDesignersIsEmptyAndFailuresAreTold() {
        assertEquals(GetAllBrandsResult.Empty, allBrands(BrandResult.Success(emptyList())))
        assertEquals(GetAllBrandsResult.Error, allBrands(BrandResult.Failure))
        // Loading maps to Unavailable, kept apart from both Empty and Error.
        assertEquals(GetAllBrandsResult.Unavailable, allBrands(BrandResult.Loading))
    }
}
