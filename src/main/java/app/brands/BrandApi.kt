package app.brands

interface BrandApi {
    /**
     * showMore is nullable, so a request may go out without a page value.
     */
    @z10.f_2("/rest_api/recommended_brands_clusters/")
    suspend fun fetchRecommendedBrandClusters(
        @z10.t_2("country") country: String,
        @z10.t_2("gender") gender: String,
        @z10.t_2("designer_slug") designerSlug: String,
        @z10.t_2("categories") categories: String,
        @z10.t_2("show_more") showMore: Int?
    ): x10.a0_2<GalleNoApiResponse>

    /**
     * The search uses the pre_country and pre_gender keys rather than country and gender.
     */
    @z10.f_2("/rest_api/components/screens/autosuggest_screen/")
    suspend fun searchAutosuggest(
        @z10.t_2("search_term") searchTerm: String,
        @z10.t_2("pre_country") country: String,
        @z10.t_2("pre_gender") gender: String
    ): x10.a0_2<SearchBrandsApiResponse>

    /**
     * Unlike the other paths, this one is relative; brandSlug fills {slug} and followStatus is
     * sent as a string.
     */
    @z10.e_2
    @z10.p_2("rest_api/users/{slug}/follows/")
    suspend fun followBrand(
        @z10.s("slug") brandSlug: String,
        @z10.c_2("follow") followStatus: String
    ): x10.a0_2<Unit>
}
