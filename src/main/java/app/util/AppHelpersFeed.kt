package app.util

import app.filters2.SearchTarget as FeedType
import app.filters3.Destination as FeedRequest
import app.filters3.PreFiltersUI as FilterValue
import app.logging.LogRegistry

// The feed-type helpers of AppHelpers (moved out of AppHelpers.kt, called as AppHelpers.getFeedViewType
// and AppHelpers.getFeedTypeLabel): they need the feed screens' SearchTarget, the helpers in
// AppHelpers.kt do not.

/**
 * The slug is the first non-empty value among categories, subcategories and product types. If
 * all are empty the problem is reported and "" is used. Null subcategories, materials, colors
 * or designers contribute no filter values.
 */
fun AppHelpers.Companion.getFeedViewType(feedType: FeedType): FeedRequest {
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
    val list = ArrayList<FilterValue>(categories.size)
    for (s in categories) {
      list.add(FilterValue(s, s, "category"))
    }
    val productTypes = feedType.preProductType
    val list1 = ArrayList<FilterValue>(productTypes.size)
    for (s in productTypes) {
      list1.add(FilterValue(s, s, "product_type"))
    }
    val list2 = list + list1
    val subcategoryList = feedType.preSubCategory
    val subcategoryValues: Iterable<FilterValue>
    if (subcategoryList != null) {
      val values = ArrayList<FilterValue>(subcategoryList.size)
      subcategoryValues = values
      for (s in subcategoryList) {
        values.add(FilterValue(s, s, "subcategory"))
      }
    } else {
      subcategoryValues = emptyList<FilterValue>()
    }
    val list3 = list2 + subcategoryValues
    val materials = feedType.preMaterial
    val materialValues: Iterable<FilterValue>
    if (materials != null) {
      val values = ArrayList<FilterValue>(materials.size)
      materialValues = values
      for (s in materials) {
        values.add(FilterValue(s, s, "material"))
      }
    } else {
      materialValues = emptyList<FilterValue>()
    }
    val list4 = list3 + materialValues
    val colors = feedType.preColor
    val colorValues: Iterable<FilterValue>
    if (colors != null) {
      val values = ArrayList<FilterValue>(colors.size)
      colorValues = values
      for (s in colors) {
        values.add(FilterValue(s, s, "color"))
      }
    } else {
      colorValues = emptyList<FilterValue>()
    }
    val list5 = list4 + colorValues
    val designers = feedType.preDesigner
    val designerValues: Iterable<FilterValue>
    if (designers != null) {
      val values = ArrayList<FilterValue>(designers.size)
      designerValues = values
      for (s in designers) {
        values.add(FilterValue(s, s, "designer"))
      }
    } else {
      designerValues = emptyList<FilterValue>()
    }
    val list6 = list5 + designerValues
    request = FeedRequest.Category(slug, list6)
  } else if (feedType is FeedType.NewIn) {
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
    // Any FeedType subtype not handled above throws NoWhenBranchMatchedException.
    if (feedType !is FeedType.Discount) {
      throw NoWhenBranchMatchedException()
    }
    request = FeedRequest.Discount(feedType.discountValue)
  }
  return request
}

/**
 * Category, Designer and Discount fall back to a fixed title when their own title is null.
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
