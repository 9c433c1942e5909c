package discovery.mapper

import stock.status.StockStatusMapper

/**
 * Maps a related product's nudge (low stock, on sale...) to the badge number the cards carry.
 */
open class DiscoveryRelatedProductResultMapper(val nudgeTypeMapper: StockStatusMapper = StockStatusMapper)
