package shopserver

/** The backend stand-in's endpoints for password reset, Google and Facebook sign-in. */
internal fun ShopServer.authRoutes(): List<ShopServer.Route> = listOf()
