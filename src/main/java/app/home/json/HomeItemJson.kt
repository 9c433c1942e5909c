/*
 * Gson model for one home-feed widget: its identity and display text, an optional image, a
 * required list of sub-items, bookmark flags and a domain tag. Gson does not enforce Kotlin
 * nullability, so a field declared non-null is still null at runtime when its key is missing from
 * the response.
 */
package app.home.json

import com.google.gson.annotations.SerializedName as b_2

data class HomeItemJson(
    @b_2("slug") val slug: String,

    @b_2("widget_type") val widgetType: String,

    @b_2("name") val name: String?,

    @b_2("title") val title: String,

    @b_2("subtitle") val subtitle: String?,

    @b_2("image") val image: HomeItemImageJson?,

    @b_2("items") val children: List<HomeSubItemJson>,

    @b_2("is_favorited") val isBookmarked: Boolean,

    @b_2("is_favoriting_enabled") val isBookmarkingEnable: Boolean,

    @b_2("domain_entity_tag") val domainInfo: DomainInfoJson,

    @b_2("content_id") val contentId: String?,

    @b_2("theme") val theme: String?,

    @b_2("is_automated") val isAutomated: Boolean,

    @b_2("context") val context: ContextJson?,

    @b_2("content_type") val contentType: String?,

    @b_2("user_name") val userName: String?,

    @b_2("title_animation_filename") val titleAnimationFilename: String?,
    
    @b_2("designer_slug")
    val designerSlug: String?
)
