/*
 * Declares three plain constants, NEWS_FEED, URI and NONE, with no data or behavior.
 */
package app.model;

public enum FeedItemType {
	NEWS_FEED,
	URI,
	NONE,
}
