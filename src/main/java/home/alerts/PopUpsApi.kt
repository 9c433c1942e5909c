package home.alerts

import app.notifications4.NotificationsOverlayRoot
import retrofit2.Response as a0_2
import retrofit2.http.GET as f_2

interface PopUpsApi {
    /**
     * Suspends for the pop-up alerts request, typed as a NotificationsOverlayRoot result.
     */
    @f_2("/rest_api/alerts/pop_ups/")
    suspend fun fetchPopUps(): a0_2<NotificationsOverlayRoot>
}
