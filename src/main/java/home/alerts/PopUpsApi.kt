package home.alerts

import app.notifications4.NotificationsOverlayRootJson
import retrofit2.Response
import retrofit2.http.GET

interface PopUpsApi {
    /**
     * Suspends for the pop-up alerts request, typed as a NotificationsOverlayRootJson result.
     */
    @GET("/rest_api/alerts/pop_ups/")
    suspend fun fetchPopUps(): Response<NotificationsOverlayRootJson>
}
