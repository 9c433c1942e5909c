/*
 * Carries one designer record as Gson reads it from JSON, with each property bound to the
 * snake_case key in its annotation. Only name, slug and brandType are readable from outside. The
 * six private fields still take part in toString, equals and hashCode, so two records that differ
 * only in followersCount are unequal. Every field is nullable and stays null when its key is
 * absent.
 */
package api.model

import com.google.gson.annotations.SerializedName

class DesignerApiResponseJson {
    @SerializedName("name")
    val name: String? = null

    @SerializedName("slug")
    val slug: String? = null

    @SerializedName("description")
    private val description: String? = null

    @SerializedName("brand_type")
    val brandType: String? = null

    /**
     * Nullable Boolean, so null means the key was absent, which is distinct from false.
     */
    @SerializedName("following")
    private val following: Boolean? = null

    @SerializedName("profile_image")
    private val profileImage: String? = null

    @SerializedName("cover_image")
    private val coverImage: String? = null

    @SerializedName("share_url")
    private val shareUrl: String? = null

    /**
     * Boxed Int, so a missing count stays null instead of becoming 0.
     */
    @SerializedName("followers_count")
    private val followersCount: Int? = null

    override fun toString(): String {
        return "DesignerApiResponseJson(name=$name, slug=$slug, description=$description, " +
            "brandType=$brandType, following=$following, profileImage=$profileImage, " +
            "coverImage=$coverImage, shareUrl=$shareUrl, " +
            "followersCount=$followersCount)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DesignerApiResponseJson) return false
        if (name != other.name) return false
        if (slug != other.slug) return false
        if (description != other.description) return false
        if (brandType != other.brandType) return false
        if (following != other.following) return false
        if (profileImage != other.profileImage) return false
        if (coverImage != other.coverImage) return false
        if (shareUrl != other.shareUrl) return false
        if (followersCount != other.followersCount) return false
        return true
    }

    /**
     * Folds the nine fields in declaration order with the factor 31, each null adding 0, so an
     * all-null record hashes to 0.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (brandType?.hashCode() ?: 0)
        result = 31 * result + (following?.hashCode() ?: 0)
        result = 31 * result + (profileImage?.hashCode() ?: 0)
        result = 31 * result + (coverImage?.hashCode() ?: 0)
        result = 31 * result + (shareUrl?.hashCode() ?: 0)
        result = 31 * result + (followersCount?.hashCode() ?: 0)
        return result
    }
}
