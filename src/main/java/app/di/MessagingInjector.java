/*
 * Entry point the service component uses to fill the push service's fields.
 */
package app.di;

import com.dalterel.lystapp.BrazePushNotification;

public interface MessagingInjector {
    void inject(BrazePushNotification brazePushNotification);
}
