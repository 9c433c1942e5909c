package shopserver

/** The backend stand-in's endpoints for search landing, designers, categories, filters and sort. */
internal fun ShopServer.searchRoutes(): List<ShopServer.Route> = listOf()
