/*
 * Fetches brand autosuggestions and recently viewed searches from the search API and turns the
 * replies into SearchState and RecentSearchesState values. Brand search first reads country, then
 * gender, from the profile cache actor and stops before any network call unless both are present.
 * Both methods turn IOException and Gson's JsonSyntaxException into states instead of throwing.
 * Any other exception reaches the caller.
 */
package searchbrands

import app.support.AdvancedFiltersMapper
import app.user3.Result
import com.google.gson.JsonSyntaxException
import gender.toGenderCode
import java.io.IOException
import search.json.SearchType
import search.model.ProfileSuggestionResponse
import search.model.RecentSearchResponse
import search.model.RecentSearchResponse.RecentSearchType.BrandType
import search.model.RecentSearchResponse.RecentSearchType.ProductType
import search.model.RecentSearchResponse.RecentSearchType.UserType
import search.model.RecentSearchesState
import search.model.SearchResponse
import search.model.SearchState
import user.profilecache.UserProfileCacheActor

class SearchBrandsRepositoryDefault(private val brandsApi: bralafen.api.SearchApi, private val userProfileCacheActor: UserProfileCacheActor) : SearchBrandsRepository {

    /**
     * Suspends on the cache actor and then on the API. The query is sent unchanged, and the gender
     * is converted with toGenderCode before the request.
     */
    override suspend fun searchBrand(query: String): SearchState {
        try {
            val countryResult = userProfileCacheActor.getCountry()
            // Any result other than Success returns at once, so gender is never read when the
            // country is missing.
            val country = when (countryResult) {
                Result.Empty -> return SearchState.SearchLoading
                Result.Loading -> return SearchState.SearchEmpty
                is Result.Success -> countryResult.value
            }

            val genderResult = userProfileCacheActor.getGender()
            // Same early exit for gender: the autosuggest request is made only when both country
            // and gender are present.
            val gender = when (genderResult) {
                Result.Empty -> return SearchState.SearchLoading
                Result.Loading -> return SearchState.SearchEmpty
                is Result.Success -> genderResult.value
            }

            val response = brandsApi.autosuggest(query, country, gender.toGenderCode())
            return if (response.isSuccessful) {
                // Term suggestions are passed on as received. Each profile suggestion is rebuilt
                // as a ProfileSuggestionResponse with its slug, image, name and type, in the API's
                // order.
                val body = response.body()!!
                SearchState.Success(
                    SearchResponse(searchTerm = body.searchTerm,
                                   termSuggestions = body.termSuggestions,
                                   profileSuggestions = body.profileSuggestions.map { profileSuggestion -> ProfileSuggestionResponse(slug = profileSuggestion.slug,
                                                                                                                             image = profileSuggestion.image,
                                                                                                                             name = profileSuggestion.name,
                                                                                                                             type = profileSuggestion.type)
                                   }))
            } else {
                // A reply without a successful status produces SearchLoading.
                SearchState.SearchLoading
            }
        } catch (exception: IOException){
            // An IOException yields SearchEmpty, while a JSON parse failure below yields
            // SearchLoading.
            return SearchState.SearchEmpty
        } catch (e: JsonSyntaxException) {
            return SearchState.SearchLoading
        }
    }

    /**
     * Loads the recent search list without any country or gender lookup, so the only suspension is
     * the API call.
     */
    override suspend fun getRecentlyViewed(): RecentSearchesState {
        try {
            val response = brandsApi.searchDetails()
            // Each item keeps its query, and a missing title falls back to it; for example, query
            // "boots" with a null title gets title "boots". Null filters become an empty list;
            // otherwise each filter goes through AdvancedFiltersMapper.
            return if (response.isSuccessful) {
                RecentSearchesState.Success(
                    response.body()!!.map { searchResponseItem ->
                        RecentSearchResponse(query = searchResponseItem.query,
                                     type = when (searchResponseItem.type) {
                                         // Designers become brand entries, retailers user entries
                                         // and free text product entries. The when is an
                                         // expression without else, so each SearchType value must
                                         // be listed.
                                         SearchType.DESIGNER -> BrandType
                                         SearchType.RETAILER -> UserType
                                         SearchType.FREE_TEXT -> ProductType
                                     },
                                     title = searchResponseItem.title ?: searchResponseItem.query,
                                     subtitle = searchResponseItem.subtitle,
                                     filters = searchResponseItem.filters?.map { advancedFilterJson -> AdvancedFiltersMapper.toAdvancedFilter(advancedFilterJson)
                                     } ?: listOf())
                    })
            } else {
                // Unsuccessful replies yield Loading, as JSON parse failures do below.
                RecentSearchesState.Loading
            }
        } catch (exception: IOException) {
            // An IOException yields Empty instead of propagating.
            return RecentSearchesState.Empty
        } catch (e: JsonSyntaxException) {
            return RecentSearchesState.Loading
        }
    }

}
