package home.alerts

import app.notifications4.NotificationsOverlayRootJson
import retrofit2.Response as a0_2
import retrofit2.http.GET as f_2

interface PopUpsApi {
    /**
     * Suspends for the pop-up alerts request, typed as a NotificationsOverlayRootJson result.
     */
    @f_2("/rest_api/alerts/pop_ups/")
    suspend fun fetchPopUps(): a0_2<NotificationsOverlayRootJson>
}
