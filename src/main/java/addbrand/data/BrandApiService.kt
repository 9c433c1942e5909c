package addbrand.data

import x10.a0_2
import z10.c_2
import z10.e_2
import z10.f_2
import z10.p_2
import z10.s
import z10.t_2

internal interface BrandApiService {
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
        @t_2("designer_slug") designerSlug: String,
        @t_2("categories") levelOneSlugs: String,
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
