package app.tracking3

import android.support.v4.media.a_2
import app.analytics.events.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import app.feed5.FeedItem
import app.feed5.HomeItem
import app.feed5.HomeTabAnalyticsData

/**
 * Class managing the tracking of [AnalyticsEvent.HomeClickedLyst] and
 * [AnalyticsEvent.HomeViewedUniqueLyst] events.
 */
class ProductTracker constructor(analytics: CompositeAnalyticsTracker) : TrackingListener {

  private val analytics: AnalyticsTracker = analytics

  /**
   * Slug of the last tracked click. Only back-to-back repeats are dropped, so clicks on A, B, A
   * send three events. It is never reset here, not even in onCleared.
   */
  private var lastClickedId: String? = null

  /**
   * Track when a user clicks on [item] placed in position [position] within a list. Nothing is
   * tracked when [item] is the same as the last one.
   *
   * @param item The item to be clicked
   * @param position The index of [item] in the current list
   */
  override fun onItemClicked(item: HomeItem, position: Int) {
    // Determine the identifier to be used from the [item]
    val identifier = when (item) {
      is HomeItem.EditorialItem -> item.slug
      is HomeItem.RankedItem -> item.slug
      is HomeItem.DynamicItem -> item.slug
      is HomeItem.AutomatedItem -> item.slug
      is HomeItem.GridItem -> item.slug
    }

    // Is this item a duplicate?
    if (lastClickedId == identifier) return

    // Not a duplicate, track the item and update the identifier
    lastClickedId = identifier

    val data = extractInfo(item)
    // The position is sent one-based as text, so index 0 goes out as "1".
    val event = AnalyticsEvent.HomeViewedUniqueLyst(
      contentId = data.contentId,
      isAutomated = data.isAutomated,
      lystName = data.name,
      lystTheme = data.theme,
      lystType = data.widgetType,
      originFeedType = data.originFeedType,
      contentPosition = (position + 1).toString()
    )
    analytics track event
  }

  /**
   * Create a [AnalyticsEvent.HomeClickedLyst] from the [item] located at [position].
   */
  override fun onItemViewed(item: HomeItem, position: Int) {
    // Views are not de-duplicated: every call sends an event.
    val data = extractInfo(item)
    val event = AnalyticsEvent.HomeClickedLyst(
      contentId = data.contentId,
      isAutomated = data.isAutomated,
      lystName = data.name,
      lystTheme = data.theme,
      lystType = data.widgetType,
      originFeedType = data.originFeedType,
      contentPosition = (position + 1).toString(),
      productsCount = data.productsCount
    )
    analytics track event
  }

  /**
   * Sends a new screen viewed event for [AnalyticsEvent.ScreenViewedHome]
   */
  override fun onCleared() {
    analytics track AnalyticsEvent.ScreenViewedHome()
  }

  /**
   * Based on the state of [item], creates either [AnalyticsEvent.HomeClickedSaveProduct] or
   * [AnalyticsEvent.HomeClickedUnSaveProduct] event. Does nothing when [FeedItem.GridProduct]
   * type is provided.
   *
   * @param item Clicked FeedItem
   * @param items List of items contained in the group
   */
  override fun onGroupClicked(item: FeedItem, items: List<HomeItem>) {
    // GridProduct has analytics data too, but the next when returns early for it, so no event is
    // sent.
    val data = when (item) {
      is FeedItem.ProductCard -> item.analyticsData
      is FeedItem.RankedCard -> item.analyticsData
      is FeedItem.GridProduct -> item.analyticsData
    }

    // This return leaves the whole function, not just the when.
    val liked = when (item) {
      is FeedItem.ProductCard -> item.liked
      is FeedItem.RankedCard -> item.liked
      is FeedItem.GridProduct -> return
    }

    val (slug, id) = toIdPair(item)

    // indexOfFirst gives -1 when no group holds the item, which is reported as position "0". An
    // item found in several groups takes the first one.
    val position = items.indexOfFirst {
      when (it) {
        is HomeItem.EditorialItem -> item in it.items
        is HomeItem.AutomatedItem -> item in it.items
        is HomeItem.DynamicItem -> item in it.items
        is HomeItem.RankedItem -> item in it.items
        is HomeItem.GridItem -> item in it.items
      }
    }

    // A nudge of 0 means no nudge, so nudgeType stays null.
    val nudgeType = item.nudge.takeIf { it != 0 }?.let { a_2.b(it) }

    // A currently liked item produces the unsave event, and any other item the save event.
    val event = when (liked) {
      true -> AnalyticsEvent.HomeClickedUnSaveProduct(
        contentId = data.contentId,
        isAutomated = data.isAutomated,
        lystName = data.name,
        lystTheme = data.theme,
        lystType = data.widgetType,
        originFeedType = data.originFeedType,
        productsCount = data.productsCount,
        productId = id,
        productSlug = slug,
        contentPosition = (position + 1).toString(),
        nudgeType = nudgeType
      )
      else -> AnalyticsEvent.HomeClickedSaveProduct(
        contentId = data.contentId,
        isAutomated = data.isAutomated,
        lystName = data.name,
        lystTheme = data.theme,
        lystType = data.widgetType,
        originFeedType = data.originFeedType,
        productsCount = data.productsCount,
        productId = id,
        productSlug = slug,
        contentPosition = (position + 1).toString(),
        nudgeType = nudgeType
      )
    }
    analytics track event
  }

  /**
   * Record a view on the given item within a group.
   *
   * @param item Viewed FeedItem
   * @param items List of items contained in the group
   */
  override fun onGroupViewed(item: FeedItem, items: List<HomeItem>) {
    // Unlike onGroupClicked, a GridProduct is tracked here as well.
    val data = when (item) {
      is FeedItem.ProductCard -> item.analyticsData
      is FeedItem.RankedCard -> item.analyticsData
      is FeedItem.GridProduct -> item.analyticsData
    }

    val (slug, id) = toIdPair(item)

    val position = items.indexOfFirst {
      when (it) {
        is HomeItem.EditorialItem -> item in it.items
        is HomeItem.AutomatedItem -> item in it.items
        is HomeItem.DynamicItem -> item in it.items
        is HomeItem.RankedItem -> item in it.items
        is HomeItem.GridItem -> item in it.items
      }
    }

    val nudgeType = item.nudge.takeIf { it != 0 }?.let { a_2.b(it) }

    val event = AnalyticsEvent.HomeClickedProduct(
      contentId = data.contentId,
      isAutomated = data.isAutomated,
      lystName = data.name,
      lystTheme = data.theme,
      lystType = data.widgetType,
      originFeedType = data.originFeedType,
      referrerFeedType = data.referrerFeedType,
      productsCount = data.productsCount,
      productId = id,
      productSlug = slug,
      contentPosition = (position + 1).toString(),
      nudgeType = nudgeType
    )
    analytics track event
  }

  companion object {
    /**
     * The when is exhaustive with no else, so a new HomeItem subtype will not compile until it
     * gets a branch.
     */
    private fun extractInfo(item: HomeItem): HomeTabAnalyticsData {
      return when (item) {
        is HomeItem.EditorialItem -> item.analyticsData
        is HomeItem.AutomatedItem -> item.analyticsData
        is HomeItem.DynamicItem -> item.analyticsData
        is HomeItem.RankedItem -> item.analyticsData
        is HomeItem.GridItem -> item.analyticsData
      }
    }

    /**
     * The pair is ordered (slug, id), and callers destructure it in that order.
     */
    private fun toIdPair(item: FeedItem): Pair<String, Long> {
      return when (item) {
        is FeedItem.ProductCard -> Pair(item.slug, item.id)
        is FeedItem.RankedCard -> Pair(item.slug, item.id)
        is FeedItem.GridProduct -> Pair(item.slug, item.id)
      }
    }
  }
}
