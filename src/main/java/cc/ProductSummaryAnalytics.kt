package cc

/** The analytics that the delivery method summary's use case is handed; it calls none of its members. */
class ProductSummaryAnalytics
