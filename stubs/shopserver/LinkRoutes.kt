package shopserver

/** The backend stand-in's endpoints for deep links, push tokens. */
internal fun ShopServer.linkRoutes(): List<ShopServer.Route> = listOf()
