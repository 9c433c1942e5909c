/*
 * Implements the notification card's visit-click listener over a navigator and a UiNotification,
 * both fixed at construction.
 */
package app.notifications2;

import com.dalterel.design.notifications.NotificationCard;

public final class NotificationCardActions implements NotificationCard.VisitClickListener {
    public final PurchaseAuthenticationApi.Navigator navigator;
    public final UiNotification dispatcher;

    public NotificationCardActions(PurchaseAuthenticationApi.Navigator navigator, UiNotification dispatcher) {
        this.navigator = navigator;
        this.dispatcher = dispatcher;
    }
}
