package app.tracking3

import app.feed5.FeedItem
import app.feed5.HomeItem

/**
 * Positions passed in are zero-based list indices; ProductTracker reports them one-based.
 */
interface TrackingListener {
  /**
   * Track when a user clicks on [item] located at [position].
   */
  fun onItemClicked(item: HomeItem, position: Int)

  /**
   * Track that an item was viewed.
   *
   * @param item The item to track
   * @param position The index in the list of the item
   */
  fun onItemViewed(item: HomeItem, position: Int)

  /**
   * Takes no item, so implementations can send only screen-level events here.
   */
  fun onCleared()

  /**
   * Track when a user clicks on a product within a group view
   * @param item The item to track
   * @param items The list of items
   */
  fun onGroupClicked(item: FeedItem, items: List<HomeItem>)

  /**
   * Track when a user views on a product within a group view
   * @param item The item to track
   * @param items The list of items
   */
  fun onGroupViewed(item: FeedItem, items: List<HomeItem>)
}
