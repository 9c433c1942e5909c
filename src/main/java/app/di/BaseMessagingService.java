/*
 * Base for the push messaging service: it creates its Hilt service component on demand and injects
 * the BrazePushNotification subclass once, when the service is created.
 */
package app.di;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dalterel.lystapp.BrazePushNotification;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: concurrent first calls still create a single
        // manager, and later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!this.injected) {
            // Injection happens before FirebaseMessagingService.onCreate runs, so fields are
            // already set when the base starts.
            this.injected = true;
            ((MessagingInjector) generatedComponent()).inject((BrazePushNotification) this);
        }
        super.onCreate();
    }
}
