package addbrand.data

import retrofit2.Response as a0_2
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s
import retrofit2.http.Query as t_2

interface BrandApiService {
    @f_2("/rest_api/components/screens/autosuggest_screen/")
    suspend fun searchAutosuggest(
        @t_2("search_term") query: String,
        @t_2("pre_country") country: String,
        @t_2("pre_gender") gender: String,
    ): a0_2<SearchBrandsApiResponse>

    /**
     * levelOneSlugs is sent as the categories query value, and designerSlug as designer_slug.
     */
    @f_2("rest_api/recommended_brands_clusters/")
    suspend fun getGalleNoClusters(
        @t_2("country") country: String,
        @t_2("gender") gender: String,
        @t_2("designer_slug") designerSlug: String?,
        @t_2("categories") levelOneSlugs: String?,
        @t_2("show_more") showMore: Int?,
    ): a0_2<BrandsApiResponse>

    /**
     * The slug fills the {slug} path placeholder, and follow is sent as a String value, not a
     * Boolean.
     */
    @e_2
    @p_2("rest_api/users/{slug}/follows/")
    suspend fun followBrand(
        @s("slug") slug: String,
        @c_2("follow") follow: String,
    ): a0_2<Unit>
}
