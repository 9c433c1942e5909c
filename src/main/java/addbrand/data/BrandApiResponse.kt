package addbrand.data

/**
 * The annotations map JSON keys to properties: profile_image becomes imageUrl.
 */
internal data class BrandApiResponse(
    @xc.b_2("name") val name: String,
    @xc.b_2("slug") val slug: String,
    @xc.b_2("profile_image") val imageUrl: String,
    @xc.b_2("following") val following: Boolean,
) {
    /**
     * Returns a copy with only following changed; the receiver is left as is.
     */
    fun withFollowing(following: Boolean) =
        copy(following = following)
}
