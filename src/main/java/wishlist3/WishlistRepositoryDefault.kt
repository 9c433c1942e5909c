/*
 * Fetches wishlist and related-product pages through WishlistApi and maps successful bodies via
 * AddressMapper into WishlistResult. Both methods log failures: an IOException yields Loading, a
 * JsonSyntaxException yields Empty, and a non-successful response also yields Empty. Wishlist
 * requests first pass through buildQueryParams to flatten filters into query parameters.
 */
package wishlist3

import app.logging.LogRegistry.Logger
import com.google.gson.JsonSyntaxException
import app.filters2.AdvancedFilterResponse
import java.io.IOException
import wishlist.api.WishlistApi
import wishlist.mapper.AddressMapper
import wishlist2.WishlistRequest
import wishlist2.WishlistResult

class WishlistRepositoryDefault(
    private val api: WishlistApi,
    private val converter: AddressMapper
) : WishlistRepository {

    override suspend fun getWishlist(request: WishlistRequest): WishlistResult {
        val response = try {
            // Positional destructuring, so names follow WishlistRequest's component order; a null
            // pageSize becomes 24.
            val (page, view, selectedFilters, pageSize) = request

            val queryParams = buildQueryParams(selectedFilters, pageSize ?: DEFAULT_PAGE_SIZE, page, view)
            api.updateWishlist(queryParams)
        } catch (ex: IOException) {
            Logger.error(TAG, ex)

            return WishlistResult.Loading
        } catch (ex: JsonSyntaxException) {
            Logger.error(TAG, ex)

            return WishlistResult.Empty
        }

        return if (response.isSuccessful) {
            // checkNotNull throws IllegalStateException if a successful response has no body.
            converter.toWishlist(checkNotNull(response.body()))
        } else {
            WishlistResult.Empty
        }
    }

    override suspend fun getWishlistRelatedProducts(
        page: Int
    ): WishlistResult {
        val response = try {

            api.getRelatedProducts(page, DEFAULT_PAGE_SIZE)
        } catch (ex: IOException) {
            Logger.error(TAG, ex)

            return WishlistResult.Loading
        } catch (ex: JsonSyntaxException) {
            Logger.error(TAG, ex)

            return WishlistResult.Empty
        }

        return if (response.isSuccessful) {
            converter.toWishlistRelatedProducts(checkNotNull(response.body()))
        } else {
            WishlistResult.Empty
        }
    }

    private fun buildQueryParams(
        selectedFilters: List<AdvancedFilterResponse>,
        pageSize: Int,
        page: Int,
        view: String
    ): Map<String, Any> {
        val queryParams = mutableMapOf<String, Any>()
        // Non-price filters become one key per type holding all its values, e.g. two brand filters
        // a and b give brand=[a, b].
        selectedFilters
            .groupBy(AdvancedFilterResponse::type)
            .filterKeys { it != "price_range" }
            .mapValues {
                it.value.map(AdvancedFilterResponse::value)
            }.also {
                queryParams.putAll(it)
            }

        selectedFilters.forEach {
            if (it.type == "price_range") {
                // A value "10, 50" sets from 10 and to 50; without a comma both bounds equal the
                // whole value, and a later price_range filter overwrites an earlier one.
                val priceBounds = it.value.split(",")
                queryParams["final_price_from"] = priceBounds.first().trim()
                queryParams["final_price_to"] = priceBounds.last().trim()
            }
        }

        // Written last, so these keys override any filter type with the same name.
        queryParams["page"] = page
        queryParams["page_size"] = pageSize
        queryParams["view"] = view

        return queryParams
    }

    companion object {

        private const val DEFAULT_PAGE_SIZE = 24

        private const val TAG = "WishlistRepositoryDefault"
    }
}
