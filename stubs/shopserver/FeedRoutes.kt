package shopserver

/** The backend stand-in's endpoints for home tab, feeds, New In and Sales, brand and category feeds, notifications. */
internal fun ShopServer.feedRoutes(): List<ShopServer.Route> = listOf()
