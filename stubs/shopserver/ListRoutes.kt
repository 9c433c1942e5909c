package shopserver

/** The backend stand-in's endpoints for wishlist, my lists, user-generated lists. */
internal fun ShopServer.listRoutes(): List<ShopServer.Route> = listOf()
