package app.analytics.events

/**
 * Bottom-navigation tab that a ClickedNavigation event names.
 */
enum class NavigationItem {
    BROWSE,
    NEW_IN,
    SAVED,
    ;
}
