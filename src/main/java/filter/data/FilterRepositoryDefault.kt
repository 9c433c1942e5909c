/*
 * Fetches filter data from a remote service for a destination and a list of selected filters. Both
 * public methods read the user's country and then gender from the profile cache, and return early
 * unless both are a Success. They then build a flat parameter map with a companion helper, post it
 * through the api and map the response into a result type. getFilterOptions pairs with
 * buildAdvancedFilterParams and returns value/label pairs, while getFilters pairs with
 * buildFilterParams and returns mapped AdvancedFilters plus optional size filters. IOException and
 * JsonSyntaxException are caught and turned into result variants instead of propagating.
 */
package filter.data

import app.filters2.AdvancedFilters
import app.filters2.FilterType
import app.filters3.Destination
import app.support.AdvancedFiltersMapper
import onboarding.Gender
import com.google.gson.JsonSyntaxException
import mapping.toSizeFilters
import user.profilecache.UserProfileCacheActor
import java.io.IOException

/**
 * Keeps no mutable state of its own, so concurrent calls share only the injected api and cache
 * actor.
 */
class FilterRepositoryDefault(
  private val api: FiltersService,
  private val userProfileCacheActor: UserProfileCacheActor
) : FiltersRepository {

  /**
   * Builds parameters with buildAdvancedFilterParams, posts them with postFilters, and keeps only
   * value and label from each returned filter.
   */
  override suspend fun getFilterOptions(
    destination: Destination,
    filterList: List<AdvancedFilters>
  ): FilterOptionsResult {
    // The try covers the cache reads as well as the network call, so an IOException from either
    // path ends as FilterOptionsFailure.
    val response = try {
      val country = when (val result = userProfileCacheActor.getCountry()) {
        is app.user3.Result.Success -> result.value
        // These returns exit getFilterOptions itself, not just the when, so no request is sent:
        // Empty gives FilterOptionsLoading and Loading gives FilterOptionsFailure.
        app.user3.Result.Empty -> return FilterOptionsResult.FilterOptionsLoading
        app.user3.Result.Loading -> return FilterOptionsResult.FilterOptionsFailure
      }
      // Gender is read only after country has produced a Success value.
      val genderPreference = when (val result = userProfileCacheActor.getGender()) {
        is app.user3.Result.Success -> result.value
        app.user3.Result.Empty -> return FilterOptionsResult.FilterOptionsLoading
        app.user3.Result.Loading -> return FilterOptionsResult.FilterOptionsFailure
      }
      val params = buildAdvancedFilterParams(destination, filterList, country, genderPreference)
      api.postFilters(params)
    } catch (exception: IOException) {
      return FilterOptionsResult.FilterOptionsFailure
    } catch (exception: JsonSyntaxException) {
      return FilterOptionsResult.FilterOptionsLoading
    }
    // A non-successful HTTP status returns before the body is read.
    if (!response.isSuccessful) return FilterOptionsResult.FilterOptionsLoading
    val filters = response.body()!!.filters.map { filter ->
      FilterResponse(
        value = filter.value,
        label = filter.label
      )
    }
    return FilterOptionsResult.FilterOptionsSuccess(filters)
  }

  /**
   * Same flow as getFilterOptions, but it also sends filterType and productIdList through
   * buildFilterParams and calls postFilterOptions.
   */
  override suspend fun getFilters(
    filterType: String,
    destination: Destination,
    filterList: List<AdvancedFilters>,
    productIdList: List<String>
  ): FiltersResult {
    val response = try {
      val country = when (val result = userProfileCacheActor.getCountry()) {
        is app.user3.Result.Success -> result.value
        app.user3.Result.Empty -> return FiltersResult.FiltersLoading
        app.user3.Result.Loading -> return FiltersResult.FiltersFailure
      }
      val genderPreference = when (val result = userProfileCacheActor.getGender()) {
        is app.user3.Result.Success -> result.value
        app.user3.Result.Empty -> return FiltersResult.FiltersLoading
        app.user3.Result.Loading -> return FiltersResult.FiltersFailure
      }
      val params = buildFilterParams(
        filterType = filterType,
        destination = destination,
        filterList = filterList,
        country = country,
        gender = genderPreference,
        productIdList = productIdList
      )
      api.postFilterOptions(params)
    } catch (exception: IOException) {
      return FiltersResult.FiltersFailure
    } catch (exception: JsonSyntaxException) {
      return FiltersResult.FiltersLoading
    }
    if (!response.isSuccessful) return FiltersResult.FiltersLoading

    val jsonFiltersResponse = response.body()!!
    // pritaTo is converted only when present; a null in the response stays null in the result.
    return FiltersResult.FiltersSuccess(
      advancedFilters = jsonFiltersResponse.filters.map { filter -> AdvancedFiltersMapper.toAdvancedFilter(filter) },
      pritaTo = jsonFiltersResponse.pritaTo?.toSizeFilters()
    )
  }

  companion object {
    /**
     * Produces the request map for getFilters, combining destination-specific keys, fixed keys and
     * the selected filters grouped by type.
     */
    private fun buildFilterParams(
      filterType: String,
      destination: Destination,
      filterList: List<AdvancedFilters>,
      country: String,
      gender: Gender,
      productIdList: List<String>
    ): Map<String, Any> {
      // LinkedHashMap keeps types in first-seen order, so selections of types A, B, A group as {A:
      // [a1, a2], B: [b1]}, and the map puts keys in that order.
      val filtersDict = LinkedHashMap<FilterType, MutableList<AdvancedFilters>>()
      filterList.forEach { advancedFilter ->
        filtersDict.getOrPut(advancedFilter.type) { mutableListOf() }.add(advancedFilter)
      }

      return buildMap {
        // Category sends three lists, split by each preFilter's type string, and each list may be
        // empty; destinations not matched here add no key.
        when (destination) {
          is Destination.Store -> put("pre_retailer_slug", destination.slug)

          is Destination.Designer -> put("pre_designer_slug", destination.slug)

          is Destination.FreeTextSearch -> put("pre_free_text", destination.query)

          is Destination.Category -> {
            put("pre_category", destination.preFilters.filter { preFilterUi -> preFilterUi.type == "category" }.map { it.value })
            put("pre_subcategory", destination.preFilters.filter { preFilterUi -> preFilterUi.type == "subcategory" }.map { it.value })
            put("pre_product_type", destination.preFilters.filter { preFilterUi -> preFilterUi.type == "product_type" }.map { it.value })
          }

          is Destination.Sales -> put("pre_sale", destination.preFilters.filter { preFilterUi -> preFilterUi.type == "sale" }.map { it.value })

          else -> Unit
        }

        put("filter_type", filterType)
        put("pre_country", country)
        // MAN is sent as "M" and WOMAN as "F".
        put(
          "pre_gender", when (gender) {
            Gender.MAN -> "M"
            Gender.WOMAN -> "F"
            Gender.BOTH -> ""
          }
        )
        put("pre_stock_status", 3)

        // Runs after the fixed keys, so a type whose queryKey equals one of them replaces that
        // earlier value in the map.
        filtersDict.forEach { (key, value) ->
          if (key.queryKey == "search_query") {
            val query = value.map { it.value }.firstOrNull()
            if (query != null) {
              put(key.queryKey, query)
            }
          } else {
            put(key.queryKey, value.map { it.value })
          }
        }

        // Always present, even when productIdList is empty.
        put("pre_product_id", productIdList)
      }
    }

    /**
     * Produces the request map for getFilterOptions; unlike buildFilterParams it sends no
     * filter_type or pre_product_id, and it turns single values into scalars.
     */
    private fun buildAdvancedFilterParams(
      destination: Destination,
      filterList: List<AdvancedFilters>,
      country: String,
      gender: Gender
    ): Map<String, Any> {
      val filtersDict = LinkedHashMap<FilterType, MutableList<AdvancedFilters>>()
      filterList.forEach { advancedFilter ->
        filtersDict.getOrPut(advancedFilter.type) { mutableListOf() }.add(advancedFilter)
      }
      // Only filters flagged as preFilter are regrouped here, and that grouping is read only in
      // the FreeTextSearch branch.
      val preFiltersList = filterList.filter { advancedFilter -> advancedFilter.preFilter }
      val preFiltersDict = LinkedHashMap<FilterType, MutableList<AdvancedFilters>>()
      preFiltersList.forEach { advancedFilter ->
        preFiltersDict.getOrPut(advancedFilter.type) { mutableListOf() }.add(advancedFilter)
      }

      return buildMap {
        // Sales sends only the first preFilter's value, as a single value rather than a list, and
        // sends no key when there are no preFilters.
        when (destination) {
          is Destination.Store -> put("pre_retailer_slug", destination.slug)

          is Destination.Designer -> put("pre_designer_slug", destination.slug)

          is Destination.FreeTextSearch -> {
            put("pre_free_text", destination.query)
            // Each preFilter group is sent again with a "pre_" prefix, so queryKey q becomes
            // "pre_q"; search_query keeps only its first value.
            preFiltersDict.forEach { (key, value) ->
              if (key.queryKey == "search_query") {
                val query = value.map { advancedFilters -> advancedFilters.value }.firstOrNull()
                if (query != null) {
                  put("pre_${key.queryKey}", query)
                }
              } else {
                put("pre_${key.queryKey}", value.map { advancedFilters -> advancedFilters.value })
              }
            }
          }

          is Destination.Category -> {
            // Category also sends color and material lists here, which buildFilterParams does not.
            put("pre_category", destination.preFilters.filter { preFilterUi -> preFilterUi.type == "category" }.map { it.value })
            put("pre_subcategory", destination.preFilters.filter { preFilterUi -> preFilterUi.type == "subcategory" }.map { it.value })
            put("pre_product_type", destination.preFilters.filter { preFilterUi -> preFilterUi.type == "product_type" }.map { it.value })
            put("pre_color", destination.preFilters.filter { preFilterUi -> preFilterUi.type == "color" }.map { it.value })
            put("pre_material", destination.preFilters.filter { preFilterUi -> preFilterUi.type == "material" }.map { it.value })
          }

          is Destination.Sales -> destination.preFilters.firstOrNull()?.let { sales -> put("pre_sale", sales.value) }

          else -> Unit
        }

        put("pre_country", country)
        put(
          "pre_gender", when (gender) {
            Gender.MAN -> "M"
            Gender.WOMAN -> "F"
            Gender.BOTH -> ""
          }
        )
        put("pre_stock_status", 3)

        // A single value is sent on its own rather than as a one-element list
        filtersDict.forEach { (key, value) ->
          val values = value.map { it.value }
          // Each group has at least one entry, because getOrPut creates it only when a filter is
          // added, so values is never empty: [x] is sent as "x", and [x, y] stays a list.
          var valuesList: Any = values
          if (values.size == 1) {
            valuesList = values.first()
          }
          put(key.queryKey, valuesList)
        }
      }
    }
  }
}
