/*
 * Turns a feed screen's SearchTarget into the Destination request that loads it, and into a short
 * label. Category targets get a slug plus filter values built from their pre-set lists, and the
 * other kinds map one to one. A title set on the target overrides the default label wherever the
 * code reads it.
 */
package app.util

import app.filters2.SearchTarget as FeedType
import app.filters3.Destination as FeedRequest
import app.filters3.PreFiltersUI as FilterValue
import app.logging.LogRegistry

// The feed-type helpers of AppHelpers (moved out of AppHelpers.kt, called as AppHelpers.getFeedViewType
// and AppHelpers.getFeedTypeLabel): they need the feed screens' SearchTarget, the helpers in
// AppHelpers.kt do not.

fun AppHelpers.Companion.getFeedViewType(feedType: FeedType): FeedRequest {
  // The slug is the first category, else the first subcategory, else the first product type; with
  // none, the error is logged and an empty slug is still used. Example: empty categories,
  // subcategories ["dresses"] and product types ["midi"] give slug "dresses" and the filters
  // product_type midi, then subcategory dresses.
  val request: FeedRequest
  if (feedType is FeedType.Categories) {
    val categories = feedType.preCategory
    val subcategories = feedType.preSubCategory
    val slug: String
    if (!categories.isEmpty()) {
      slug = categories[0]
    } else if (subcategories != null && !subcategories.isEmpty()) {
      slug = subcategories[0]
    } else if (!feedType.preProductType.isEmpty()) {
      slug = feedType.preProductType[0]
    } else {
      LogRegistry.error(
        "FeedType.getFeedViewType",
        IllegalArgumentException("Starting Category Filters without a slug for feedType: $feedType"))
      slug = ""
    }
    // Each pre-set list becomes filter values of its own type, in this order; a null list gives none.
    fun values(slugs: List<String>?, type: String) = slugs.orEmpty().map { FilterValue(it, it, type) }
    // Each slug fills both of the first two PreFiltersUI arguments.
    val filters = values(categories, "category") + values(feedType.preProductType, "product_type") +
      values(subcategories, "subcategory") + values(feedType.preMaterial, "material") +
      values(feedType.preColor, "color") + values(feedType.preDesigner, "designer")
    request = FeedRequest.Category(slug, filters)
  } else if (feedType is FeedType.NewIn) {
    // NewIn and Sales build the same request: one sale filter with the value "true".
    request = FeedRequest.Sales(listOf(FilterValue("true", "sale", "sale")))
  } else if (feedType is FeedType.Sales) {
    request = FeedRequest.Sales(listOf(FilterValue("true", "sale", "sale")))
  } else if (feedType is FeedType.SearchDesigner) {
    request = FeedRequest.Designer(feedType.designerSlug)
  } else if (feedType is FeedType.SearchRetailer) {
    request = FeedRequest.Store(feedType.retailerSlug)
  } else if (feedType is FeedType.SearchQuery) {
    request = FeedRequest.FreeTextSearch(feedType.query)
  } else {
    // Only an unlisted subtype reaches the throw.
    if (feedType !is FeedType.Discount) {
      throw NoWhenBranchMatchedException()
    }
    request = FeedRequest.Discount(feedType.discountValue)
  }
  return request
}

/**
 * SearchRetailer and SearchQuery always get fixed labels. Categories, SearchDesigner and Discount
 * fall back to their default only when title is null.
 */
fun AppHelpers.Companion.getFeedTypeLabel(feedType: FeedType): String {
  val title: String
  if (feedType is FeedType.Categories) {
    title = feedType.title ?: "browse category"
  } else if (feedType is FeedType.NewIn) {
    title = "new in"
  } else if (feedType is FeedType.Sales) {
    title = "sales"
  } else if (feedType is FeedType.SearchDesigner) {
    title = feedType.title ?: "designer"
  } else if (feedType is FeedType.SearchRetailer) {
    title = "retailer"
  } else if (feedType is FeedType.SearchQuery) {
    title = "search results"
  } else {
    if (feedType !is FeedType.Discount) {
      throw NoWhenBranchMatchedException()
    }
    title = feedType.title ?: "discount"
  }
  return title
}
