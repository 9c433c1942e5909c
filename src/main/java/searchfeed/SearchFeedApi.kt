package searchfeed

/**
 * Retrofit service the singleton graph creates for the search feed. Search feeds are loaded
 * through FeedApi, and nothing calls this service, so it declares no endpoint.
 */
interface SearchFeedApi
