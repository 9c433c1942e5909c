package shopserver

/** The backend stand-in's endpoints for native checkout: address, delivery, payment, review, outcome. */
internal fun ShopServer.checkoutRoutes(): List<ShopServer.Route> = listOf()
