/*
 * Implements the brand repository on top of BrandApi, turning HTTP responses and exceptions into
 * result or state values. The two list calls share one shape: the brands of a successful response
 * are mapped through the private map into BrandResponse objects, a non-successful response yields
 * Loading, and an IOException yields Failure. The follow update sends the boolean to the API and
 * reports only a state, not data.
 */
package app.allbrands.data

import app.api.BrandApi
import brand.result.BrandResponse
import app.brands.json.BrandJson
import brand.result.BrandResult
import brand.result.BrandState
import com.google.gson.JsonSyntaxException
import java.io.IOException

class AllBrandsRepositoryDefault(val api: BrandApi) : AllBrandsRepository {

    override suspend fun getAllBrands(): BrandResult {
        return try {
            val result = api.getBrandComponentsList("all")
            if (result.isSuccessful) {
                BrandResult.Success(result.body()!!.brands.map {
                    map(it)
                })
            } else {
                BrandResult.Loading
            }
        } catch (e: IOException) {
            BrandResult.Failure
        }
    }

    override suspend fun getMyBrands(): BrandResult {
        return try {
            val result = api.getBrandComponents("following")
            if (result.isSuccessful) {
                BrandResult.Success(result.body()!!.brands.map {
                    map(it)
                })
            } else {
                BrandResult.Loading
            }
        } catch (e: IOException) {
            BrandResult.Failure
        }
    }

    override suspend fun updateFollowBrand(
        following: Boolean,
        slug: String
    ): BrandState {
        return try {
            // true is sent as follow = 1 and false as follow = 0.
            val result = api.followBrand(brand = slug, follow = (if (following) 1 else 0))
            if (result.isSuccessful) {
                BrandState.Loading
            } else {
                BrandState.Error
            }
        } catch (e: IOException) {
            // A network I/O failure gives Empty, while a JSON parse failure gives Error, the same
            // state as a non-successful response.
            BrandState.Empty
        } catch (e: JsonSyntaxException) {
            BrandState.Error
        }
    }

    private fun map(brand: BrandJson): BrandResponse {
        return brand.run {
            BrandResponse(slug, name, type, isFollowed)
        }
    }
}
