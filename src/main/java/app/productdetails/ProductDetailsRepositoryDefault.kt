/*
 * Wraps ShopApi calls for a product page and turns their outcomes into sealed result states. HTTP
 * failures and caught IO or JSON exceptions become non-success states instead of being thrown.
 * Product details and buy options first read country and gender from UserProfileCacheActor, and
 * product details also asks the actor's channel for the user id and awaits the reply. A successful
 * details result is written to ProductDetailsStore, and getProductSizes reads that stored result
 * before falling back to a fetch. Related products and notification preferences call the API
 * directly, with no profile lookup or caching.
 */
package app.productdetails

import api.model.MarketingPushRequest
import api.model.ShopApi
import app.logging.LogRegistry
import onboarding.Gender
import app.user3.Result
import com.google.gson.JsonSyntaxException
import com.dalterel.product_details.productDetails.exceptions.IncorrectProductDetailsException
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import user.profilecache.UserProfileCacheAction
import user.profilecache.UserProfileCacheActor

class ProductDetailsRepositoryDefault(
    private val productDetailsApi: ShopApi,
    private val userProfileCacheActor: UserProfileCacheActor,
    private val apiResponseMapper: ProductDetailsMapper,
    private val productDetailsCache: ProductDetailsStore
) : ProductDetailsApi {

    /**
     * A successful response gives Success, any other HTTP status gives Empty, and an IOException
     * gives Loading. Other exceptions are not caught and reach the caller.
     */
    override suspend fun getPreferences(): PreferencesState {
        return try {
            val pushPreferencesResponse = productDetailsApi.fetchNotifications()
            if (pushPreferencesResponse.isSuccessful()) {
                // orEmpty turns absent settings into an empty list and filterNotNull drops null
                // entries, so settings of [a, null] become Success([a]).
                val reactPushPreferences = pushPreferencesResponse.body()!!.settings.orEmpty().filterNotNull()
                PreferencesState.Success(reactPushPreferences)
            } else {
                PreferencesState.Empty
            }
        } catch (e: IOException) {
            PreferencesState.Loading
        }
    }

    /**
     * A successful response maps to Idle, any other HTTP status to Empty, and an IOException to
     * Failure.
     */
    override suspend fun updateMarketingPreferences(marketingPushRequest: MarketingPushRequest): SimpleState {
        return try {
            val updateMarketingPushResponse = productDetailsApi.updateNotifications(marketingPushRequest)
            if (updateMarketingPushResponse.isSuccessful()) {
                SimpleState.Idle
            } else {
                SimpleState.Empty
            }
        } catch (exception: IOException) {
            SimpleState.Failure
        }
    }

    /**
     * Only the first page of 24 related products is requested. Network and JSON errors are logged
     * and swallowed, not returned as a failure state.
     */
    override suspend fun getProducts(productSlug: String): ProductsResult {
        // A LinkedHashMap keeps page ahead of page_size in insertion order when the parameters are
        // serialized.
        val relatedProductsQueryParameters: LinkedHashMap<String, Any> = linkedMapOf(
            PARAM_PAGE to DEFAULT_PAGE_NUMBER,
            PARAM_PAGE_SIZE to DEFAULT_PAGE_SIZE
        )

        var relatedProducts: List<RelatedProductsItemResponse> = emptyList()
        try {
            val relatedProductsResponse = productDetailsApi.fetchRelatedProducts(
                productId = productSlug,
                body = relatedProductsQueryParameters
            )
            if (relatedProductsResponse.isSuccessful()) {
                val relatedProductsBody = relatedProductsResponse.body()!!
                // A null result from the mapper is replaced with an empty list, so relatedProducts
                // is never null.
                relatedProducts = apiResponseMapper.toArrayList(relatedProductsBody.productCards) ?: emptyList()
            }
        } catch (e: IOException) {
            LogRegistry.Logger.debug(PRODUCT_DETAILS_REPOSITORY, "getRelatedProducts internet error: $productSlug", true)
        } catch (e: JsonSyntaxException) {
            LogRegistry.Logger.debug(PRODUCT_DETAILS_REPOSITORY, "getRelatedProducts server error: $productSlug", true)
        }

        // Success is returned on every path, so a network error, a parse error and a product with
        // no related items all reach the caller as the same empty list.
        return ProductsResult.Success(relatedProducts.toMutableList())
    }

    /**
     * Goes through the cache-or-fetch path, so sizes come from the stored details whenever any
     * details are cached.
     */
    override suspend fun getProductSizes(productSlug: String): ProductSizesResult {
        val result = getCachedOrFetchProductDetails(productSlug)

        return when (result) {
            is ProductDetailsResult.Success -> ProductSizesResult.Success(result.productSizes)
            is ProductDetailsResult.Loading -> ProductSizesResult.Loading
            is ProductDetailsResult.Empty -> ProductSizesResult.Empty
        }
    }

    /**
     * Error states map differently here than in getProductDetails. IOException gives Idle, while
     * JsonSyntaxException and a non-success status give Loading. A profile Empty gives Loading and
     * a profile Loading gives Idle.
     */
    override suspend fun getBuyOptions(productId: String): BuyOptionsResult {
        LogRegistry.Logger.debug(PRODUCT_DETAILS_REPOSITORY, "productId: $productId", true)
        return when (val countryResult = userProfileCacheActor.getCountry()) {
            is Result.Success -> {
                val country = countryResult.value
                when (val genderResult = userProfileCacheActor.getGender()) {
                    is Result.Success -> {
                        // The profile gender is sent as a one-letter code. BOTH sends an empty
                        // string rather than omitting the parameter.
                        val gender = when (genderResult.value) {
                            Gender.MAN -> "M"
                            Gender.WOMAN -> "F"
                            Gender.BOTH -> ""
                        }
                        val buyOptionsResponse = try {
                            productDetailsApi.fetchBuyOptions(country, gender, productId, null, null)
                        } catch (e: IOException) {
                            return BuyOptionsResult.Idle
                        } catch (e: JsonSyntaxException) {
                            return BuyOptionsResult.Loading
                        }

                        if (buyOptionsResponse.isSuccessful()) {
                            val buyOptions = buyOptionsResponse.body()!!.buyOptions
                            // A null buyOptions list is passed to collectNames as null. A non-null
                            // list is passed with its null entries removed.
                            val buyOptionsNames = apiResponseMapper.collectNames(country, buyOptions?.filterNotNull())
                            BuyOptionsResult.Success(buyOptionsNames)
                        } else {
                            BuyOptionsResult.Loading
                        }
                    }
                    is Result.Empty -> BuyOptionsResult.Loading
                    is Result.Loading -> BuyOptionsResult.Idle
                }
            }
            is Result.Empty -> BuyOptionsResult.Loading
            is Result.Loading -> BuyOptionsResult.Idle
        }
    }

    /**
     * The slug is used only when the store is empty. Any cached result is returned as it is, even
     * if it was stored for a different slug.
     */
    suspend fun getCachedOrFetchProductDetails(
        productSlug: String
    ): ProductDetailsResult {
        val cachedProduct = productDetailsCache.response

        return cachedProduct ?: getProductDetails(productSlug)
    }

    /**
     * Country, gender and user id must all resolve to Success before the network is called. An
     * Empty or Loading profile value is passed through as the matching ProductDetailsResult state.
     */
    override suspend fun getProductDetails(productSlug: String): ProductDetailsResult {
        LogRegistry.Logger.debug(PRODUCT_DETAILS_REPOSITORY, "productSlug: $productSlug", true)
        return when (val countryResult = userProfileCacheActor.getCountry()) {
            is Result.Success -> {
                val country = countryResult.value
                when (val genderResult = userProfileCacheActor.getGender()) {
                    is Result.Success -> {
                        // The user id is requested from the profile cache actor and awaited
                        val userIdDeferred = CompletableDeferred<Result<String>>()
                        // The GetUserId request carries the deferred, and await below suspends
                        // until the actor completes it with the user id result.
                        userProfileCacheActor.actor.trySend(UserProfileCacheAction.GetUserId(userIdDeferred))
                        // An Empty or Loading user id returns early, so no product request is made
                        // without a user id.
                        val userId = when (val userIdResult: Result<String> = userIdDeferred.await()) {
                            is Result.Success -> userIdResult.value
                            is Result.Empty -> return ProductDetailsResult.Empty
                            is Result.Loading -> return ProductDetailsResult.Loading
                        }

                        val gender = when (genderResult.value) {
                            Gender.MAN -> "M"
                            Gender.WOMAN -> "F"
                            Gender.BOTH -> ""
                        }
                        // An IOException maps to Loading and a JsonSyntaxException maps to Empty.
                        // Other exceptions propagate to the caller.
                        val productDetailsResponse = try {
                            productDetailsApi.fetchProductScreen(country, gender, productSlug)
                        } catch (e: IOException) {
                            return ProductDetailsResult.Loading
                        } catch (e: JsonSyntaxException) {
                            return ProductDetailsResult.Empty
                        }

                        val productScreenResponse = if (productDetailsResponse.isSuccessful()) {
                            val response = productDetailsResponse.body()!!
                            val productId = response.productId
                            val slug = response.slug

                            // Only productId and slug are required. Title, description, category,
                            // subcategory and share URL are passed through even when absent.
                            if (productId != null && slug != null) {
                                val links = apiResponseMapper.collectNames(country, response.links)
                                val productSizes = apiResponseMapper.toProductSizes(response.allSizes)
                                val images = apiResponseMapper.normalizeImages(response.images)
                                val designerResponse = apiResponseMapper.toDesignerResponse(response.designer)
                                ProductDetailsResult.Success(
                                    id = productId,
                                    slug = slug,
                                    images = images,
                                    buyOptionResponse = links,
                                    designerResponse = designerResponse,
                                    productName = response.title,
                                    isPinned = apiResponseMapper.isAvailable(response.isPinned),
                                    description = response.description,
                                    category = response.category,
                                    subcategory = response.subcategory,
                                    shareUrl = response.shareUrl,
                                    userId = userId,
                                    productSizes = productSizes
                                )
                            } else {
                                // A body missing either id or slug is logged as an
                                // IncorrectProductDetailsException rather than thrown, and the
                                // caller receives Empty.
                                LogRegistry.error(
                                    PRODUCT_DETAILS_REPOSITORY,
                                    IncorrectProductDetailsException(
                                        "cannot create product details without product ID: $productId or product slug: $slug"
                                    )
                                )
                                ProductDetailsResult.Empty
                            }
                        } else {
                            ProductDetailsResult.Empty
                        }

                        // Only a Success is stored. An Empty or Loading result leaves any earlier
                        // cached details in place, so later size lookups still use them.
                        if (productScreenResponse is ProductDetailsResult.Success) {
                            productDetailsCache.response = productScreenResponse
                        }

                        productScreenResponse
                    }
                    is Result.Empty -> ProductDetailsResult.Empty
                    is Result.Loading -> ProductDetailsResult.Loading
                }
            }
            is Result.Empty -> ProductDetailsResult.Empty
            is Result.Loading -> ProductDetailsResult.Loading
        }
    }

    private companion object {
        /**
         * Tag passed to every log call in this repository.
         */
        const val PRODUCT_DETAILS_REPOSITORY = "ProductDetailsRepository"

        const val PARAM_PAGE = "page"
        const val PARAM_PAGE_SIZE = "page_size"

        /**
         * Page number and page size sent with every related-products request, so only that one
         * page of 24 items is ever fetched.
         */
        const val DEFAULT_PAGE_NUMBER = 1
        const val DEFAULT_PAGE_SIZE = 24
    }
}
