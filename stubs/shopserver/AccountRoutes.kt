package shopserver

/** The backend stand-in's endpoints for account, gender, country, marketing preferences, orders. */
internal fun ShopServer.accountRoutes(): List<ShopServer.Route> = listOf()
