package shopserver

/** The backend stand-in's endpoints for onboarding steps and cookie consent. */
internal fun ShopServer.onboardingRoutes(): List<ShopServer.Route> = listOf()
