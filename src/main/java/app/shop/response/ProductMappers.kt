/*
 * Extension functions that turn API models into the response types. toFilterList maps each
 * AdvancedFiltersApiResponse through toFilterOption. That function copies the flags under new
 * names and maps the children recursively, so a nested filter tree keeps its shape.
 */
package app.shop.response

import app.feed2.BrandApiResponse
import app.filters2.AdvancedFilterResponse
import lantelio.AdvancedFiltersApiResponse

fun List<AdvancedFiltersApiResponse>.toFilterList(): ArrayList<AdvancedFilterResponse> {
    return this.map { it.toFilterOption() } as ArrayList<AdvancedFilterResponse>
}

fun BrandApiResponse.toBrandResponse(): BrandResponse {
    return BrandResponse(
        name = this.name,
        slug = this.slug,
        description = this.description,
        brandType = this.brandType,
        following = this.following,
        followersCount = this.followersCount,
        profileImage = this.profileImage,
        coverImage = this.coverImage,
        shareUrl = this.shareUrl
    )
}

fun AdvancedFiltersApiResponse.toFilterOption(): AdvancedFilterResponse {
    return AdvancedFilterResponse(
        value = this.value,
        available = this.isAvailable,
        active = this.isActive,
        children = if (this.children.isEmpty()) emptyList() else this.children.map { it.toFilterOption() },
        type = this.type,
        preFilter = this.isPreFilter,
        label = this.label,
    )
}
