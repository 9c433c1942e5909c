/*
 * Fetches brand search suggestions and recommended brand categories from a remote brand API, and
 * sends follow or unfollow changes to it. Search and recommendation requests use the country and
 * gender from the profile cache actor and are sent only after both lookups return values.
 * Recommendation and follow successes update the in-memory followed-brands store and return its
 * full category list mapped with toModel, so that store is the state shared across calls.
 * IOException and JsonSyntaxException are caught and turned into result objects rather than
 * thrown.
 */
package addbrand.data

import com.google.gson.JsonSyntaxException
import java.io.IOException
import mappers.toModel
import user.profilecache.UserProfileCacheActor
import onboarding.Gender
import app.user3.Result

class BrandsRepositoryDefault(
    private val brandsApi: BrandApiService,
    private val inMemoryBrands: FollowedBrandsStore,
    private val userProfileCacheActor: UserProfileCacheActor,
) : BrandRepository {
    /**
     * Country is read first, then gender; any non-Success result returns at once, so the API is
     * not called.
     */
    override suspend fun fetchAutosuggest(query: String): SearchResult {
        val response = try {
            val country = when (val result = userProfileCacheActor.getCountry()) {
                is Result.Success -> result.value
                Result.Empty -> return SearchResult.Loading
                Result.Loading -> return SearchResult.Idle
            }
            val gender = when (val result = userProfileCacheActor.getGender()) {
                is Result.Success -> result.value
                Result.Empty -> return SearchResult.Loading
                Result.Loading -> return SearchResult.Idle
            }
            // The API takes gender as a one-letter code, or an empty string for BOTH, e.g. WOMAN
            // becomes "F".
            val apiGender = when (gender) {
                Gender.MAN -> "M"
                Gender.WOMAN -> "F"
                Gender.BOTH -> ""
            }
            // The try also covers the profile reads, so an IOException or JsonSyntaxException from
            // them becomes a result, just like one from this request.
            brandsApi.searchAutosuggest(query, country, apiGender)
        } catch (e: IOException) {
            return SearchResult.Idle
        } catch (e: JsonSyntaxException) {
            return SearchResult.Loading
        }

        return if (response.isSuccessful) {
            val body = response.body()!!
            // Term suggestions and the search term pass through unchanged; each profile suggestion
            // is copied field by field into ProfileSuggestionsResponse.
            SearchResult.Success(
                SearchResponse(
                    body.termSuggestions,
                    body.profileSuggestions.map {
                        ProfileSuggestionsResponse(
                            it.slug,
                            it.imageUrl,
                            it.name,
                            it.type,
                        )
                    },
                    body.searchTerm,
                )
            )
        } else {
            SearchResult.Loading
        }
    }

    /**
     * Reads only the local store, with no network call, and always returns Success.
     */
    override fun getLocalStore(): FollowedBrandsResult.Success {
        return FollowedBrandsResult.Success(
            followedBrands = inMemoryBrands.getSearchTerms()
        )
    }

    /**
     * The follow flag is sent as the string "true" or "false".
     */
    override suspend fun setFollowing(brand: BrandResponse, following: Boolean): FollowBrandResult {
        val followValue = if (following) "true" else "false"
        val response = try {
            brandsApi.followBrand(brand.slug, followValue)
        } catch (e: IOException) {
            return FollowBrandResult.NetworkError
        } catch (e: JsonSyntaxException) {
            return FollowBrandResult.Empty
        }
        return if (response.isSuccessful) {
            // The store changes only after the server accepts the request, so a failed call leaves
            // local follow state as it was.
            inMemoryBrands.setFollowing(brand, following)
            FollowBrandResult.Success(
                updatedBrands = inMemoryBrands.getCategories().map { it.toModel() }
            )
        } else {
            FollowBrandResult.Empty
        }
    }

    override suspend fun fetchRecommended(
        source: String?,
        category: String?,
        pageSize: Int?
    ): BrandsResult {
        val response = try {
            val country = when (val result = userProfileCacheActor.getCountry()) {
                is Result.Success -> result.value
                Result.Empty -> return BrandsResult.ParseError
                Result.Loading -> return BrandsResult.NetworkError
            }
            val gender = when (val result = userProfileCacheActor.getGender()) {
                is Result.Success -> result.value
                Result.Empty -> return BrandsResult.ParseError
                Result.Loading -> return BrandsResult.NetworkError
            }
            val apiGender = when (gender) {
                Gender.MAN -> "M"
                Gender.WOMAN -> "F"
                Gender.BOTH -> ""
            }
            brandsApi.getGalleNoClusters(country, apiGender, source, category, pageSize)
        } catch (e: IOException) {
            return BrandsResult.NetworkError
        } catch (e: JsonSyntaxException) {
            return BrandsResult.ParseError
        }
        // A successful response with a null body counts as an empty brand list.
        return if (response.isSuccessful) {
            val body = response.body()
            val categories = body?.brands ?: emptyList()
            // A category wins over a source. With category="shoes" and any source, the page is
            // appended to "shoes". With only a source, the page is merged into that source's
            // category. With neither, the page replaces all categories.
            when {
                category != null -> inMemoryBrands.appendToCategory(category, categories)
                source != null -> inMemoryBrands.mergeIntoCategory(source, categories)
                else -> inMemoryBrands.setCategories(categories)
            }
            // Returns the whole store after the update, so repeated paged calls give the
            // accumulated categories.
            BrandsResult.Success(
                brands = inMemoryBrands.getCategories().map { it.toModel() }
            )
        } else {
            BrandsResult.ParseError
        }
    }
}
