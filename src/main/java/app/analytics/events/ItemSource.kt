/*
 * Lists the places an item can be viewed from, each with a display label.
 */
package app.analytics.events

/**
 * Where was this item viewed from?
 */
enum class ItemSource(
    val label: String,
) {
    /**
     * Labels are free text and their casing differs between entries.
     */
    RECENTLY_VIEWED("recently viewed"),
    FOR_YOU("For You"),
    WISHLIST("saved for later"),
    DESIGNER("designer"),
    BROWSE_CATEGORY("browse category"),
    SEARCH_RESULTS("search results"),
    SALES("sales"),
    NEW_IN("new in"),
    LIST("list"),
    ;
}
