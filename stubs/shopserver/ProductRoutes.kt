package shopserver

/** The backend stand-in's endpoints for product details, buy options, all stores, related products. */
internal fun ShopServer.productRoutes(): List<ShopServer.Route> = listOf()
