package app.navigation2

/**
 * A feed screen reached through the navigation graph with its args under "KEY_ARGS"
 * (CategoryFeedContainer, BrandFeedNavigation). Declares no members.
 */
interface NavigationDestination
