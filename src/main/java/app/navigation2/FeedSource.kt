package app.navigation2

/**
 * Opens a typed query's feed (SearchFeed); the search designers screen holds it as its query feed
 * navigator. Declares no members.
 */
interface FeedSource
