/*
 * Implements UglApi by calling the Retrofit list interface and turning each HTTP response into a
 * sealed result value. Each method makes one suspend call. A non-2xx status becomes that method's
 * Failure or Error value. IOException maps to Loading, Failure or NetworkError depending on the
 * method. JSON syntax errors are logged before an error value is returned. Feed responses go
 * through UglMapper.toDetailResponse, while getUgl uses the injected converter. The class keeps no
 * mutable state, so calls are independent and may happen in any order.
 */
package app.ugl

import app.logging.LogRegistry
import com.google.gson.JsonSyntaxException
import com.dalterel.user_generated_list.data.UserGeneratedListException
import java.io.IOException

class UserGeneratedListRepositoryDefault(
    private val norsaTroApi: UserGeneratedListApi,
    private val converter: UglMapper,
) : UglApi {

    /**
     * The apply block is inline, so its return exits getUgl with Failure on a non-2xx status
     * before body() is read. Otherwise the body is passed to the injected converter.
     */
    override suspend fun getUgl(productId: String): UglItemsResult =
        try {
            norsaTroApi.getUgl(productId)
                .apply { if (!isSuccessful) return UglItemsResult.Failure }
                .body()!!
                .let { converter.mapToItemsResult(it) }
        } catch (exception: IOException) {
            // A transport failure is reported as Loading here, as it is in deleteUgl, getUglFeed
            // and getUglFeedRelatedProducts.
            UglItemsResult.Loading
        } catch (exception: JsonSyntaxException) {
            // Only JSON parse errors are logged, wrapped in UserGeneratedListException under one
            // shared tag. Exception types other than the two caught here propagate to the caller.
            LogRegistry.error("UserGeneratedListRepository", UserGeneratedListException(exception), "Get UGL Error")
            UglItemsResult.Failure
        }

    override suspend fun deleteUgl(
        domain: String,
        type: String,
        id: String
    ): UiState = try {
        // DeleteUglRequestJson() supplies its default state, so no argument is needed. Only the
        // status code decides Idle versus Error; the body is never read.
        norsaTroApi.deleteUgl(domain, type, id, DeleteUglRequestJson())
            .isSuccessful
            .let { isSuccessful ->
                if (isSuccessful) UiState.Idle
                else UiState.Error
            }
    } catch (exception: IOException) {
        UiState.Loading
    } catch (exception: JsonSyntaxException) {
        LogRegistry.error("UserGeneratedListRepository", UserGeneratedListException(exception), "Delete UGL Error")
        UiState.Error
    }

    override suspend fun addProductToUgl(
        domain: String,
        type: String,
        id: String,
        productId: String,
        productSlug: String,
        productType: String
    ): ProductUpdateResult = try {
        // The item endpoints accept a list, but this method always sends exactly one item built
        // from the three product fields.
        val requestParams = ProductItemsRequestJson(
            listOf(
                ProductItemJson(productId, productSlug, productType)
            )
        )
        norsaTroApi.addProductToUgl(domain, type, id, requestParams)
            .isSuccessful
            .let { isSuccessful ->
                if (isSuccessful) ProductUpdateResult.Success
                else ProductUpdateResult.Failure
            }
    } catch (exception: IOException) {
        // Unlike the fetch methods, a network failure on add maps to plain Failure, the same value
        // as a rejected request.
        ProductUpdateResult.Failure
    } catch (exception: JsonSyntaxException) {
        LogRegistry.error("UserGeneratedListRepository", UserGeneratedListException(exception), "Add Product to UGL Error")
        ProductUpdateResult.Failure
    }

    override suspend fun removeProductFromUgl(
        domain: String,
        type: String,
        id: String,
        productId: String,
        productSlug: String,
        productType: String,
    ): ProductUpdateResult = try {
        val requestBody = ProductItemsRequestJson(
            listOf(
                ProductItemJson(productId, productSlug, productType)
            )
        )
        norsaTroApi.removeProductFromUgl(domain, type, id, requestBody)
            .isSuccessful
            .let { isSuccessful ->
                if (isSuccessful) ProductUpdateResult.Success
                else ProductUpdateResult.Failure
            }
    } catch (exception: IOException) {
        ProductUpdateResult.Failure
    } catch (exception: JsonSyntaxException) {
        LogRegistry.error("UserGeneratedListRepository", UserGeneratedListException(exception), "Remove Product from UGL Error")
        ProductUpdateResult.Failure
    }

    override suspend fun getUglFeedRelatedProducts(
        domain: String,
        type: String,
        id: String,
        page: Int
    ): FeedRelatedProductsResult = try {
        // Page size is fixed at 20, so for page 3 the request carries page=3&page_size=20.
        val response = norsaTroApi.getUglFeedRelatedProducts(domain, type, id, page, 20)
        if (response.isSuccessful) {
            val body = response.body()!!
            // The body is mapped by calling UglMapper.toDetailResponse on the type itself, not
            // through the injected converter.
            FeedRelatedProductsResult.Success(UglMapper.toDetailResponse(body))
        } else {
            FeedRelatedProductsResult.Error
        }
    } catch (exception: IOException) {
        FeedRelatedProductsResult.Loading
    } catch (exception: JsonSyntaxException) {
        LogRegistry.error(
            "UserGeneratedListRepository",
            UserGeneratedListException(exception),
            "Get UGL Feed Related Products Error"
        )
        FeedRelatedProductsResult.Error
    }

    override suspend fun createUgl(title: String, productId: String): CreateUglResult =
        try {
            val response = norsaTroApi.createUgl(CreateUglRequestJson(title, productId))
            if (response.isSuccessful) {
                CreateUglResult.Success
            } else {
                CreateUglResult.Failure
            }
        } catch (exception: IOException) {
            // Create is the only method with a distinct NetworkError outcome for IOException.
            CreateUglResult.NetworkError
        } catch (exception: JsonSyntaxException) {
            LogRegistry.error("UserGeneratedListRepository", UserGeneratedListException(exception), "Create UGL Error")
            CreateUglResult.Failure
        }

    override suspend fun getUglFeed(
        domain: String,
        type: String,
        id: String,
        page: Int
    ): UglFeedResult = try {
        val response = norsaTroApi.getUglFeed(domain, type, id, page, 20)
        if (response.isSuccessful) {
            val body = response.body()!!
            UglFeedResult.Success(UglMapper.toDetailResponse(body))
        } else {
            UglFeedResult.Error
        }
    } catch (exception: IOException) {
        UglFeedResult.Loading
    } catch (exception: JsonSyntaxException) {
        LogRegistry.error("UserGeneratedListRepository", UserGeneratedListException(exception), "Get UGL Feed Error")
        UglFeedResult.Error
    }
}
