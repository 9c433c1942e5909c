/*
 * Declares the Retrofit suspend endpoints for user lists: lookup by product id, a paged feed and
 * its related products, create, delete, and adding or removing items. Existing lists are addressed
 * by domain, type and id path segments. Each call returns the raw Response, so callers check the
 * status themselves.
 */
package app.ugl

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserGeneratedListApi {
    @GET("/rest_api/user/lists/")
    suspend fun getUgl(
        @Query("product_id") productId: String
    ): Response<GetUglResponseJson>

    @GET("/rest_api/user/lists/{domain}/{type}/{id}/")
    suspend fun getUglFeed(
        @Path("domain") domain: String,
        @Path("type") type: String,
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Response<UglFeedApiResponse>

    @POST("/rest_api/user/lists/")
    suspend fun createUgl(@Body createUglRequest: CreateUglRequestJson): Response<Void>
    
    @HTTP(method = "DELETE", path = "rest_api/user/lists/{domain}/{type}/{id}/items/", hasBody = true)
    suspend fun removeProductFromUgl(
        @Path("domain") domain: String,
        @Path("type") type: String,
        @Path("id") id: String,
        @Body productItemsRequest: ProductItemsRequestJson
    ): Response<Unit>
    
    /**
     * Deletion is a PUT on the list resource whose body sets the state field, not an HTTP DELETE.
     */
    @PUT("/rest_api/user/lists/{domain}/{type}/{id}/")
    suspend fun deleteUgl(
        @Path("domain") domain: String,
        @Path("type") type: String,
        @Path("id") id: String,
        @Body requestBody: DeleteUglRequestJson
    ): Response<Void>
    
    @POST("rest_api/user/lists/{domain}/{type}/{id}/items/")
    suspend fun addProductToUgl(
        @Path("domain") domain: String,
        @Path("type") type: String,
        @Path("id") id: String,
        @Body productItemsRequest: ProductItemsRequestJson
    ): Response<Unit>
    
    @GET("/rest_api/user/lists/{domain}/{type}/{id}/related_products/")
    suspend fun getUglFeedRelatedProducts(
        @Path("domain") domain: String,
        @Path("type") type: String,
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Response<UglFeedApiResponse>
}
