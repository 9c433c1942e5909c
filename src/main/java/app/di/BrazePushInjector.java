package app.di;

import com.dalterel.lystapp.BrazePushNotification;

/**
 * Notification receivers get the app component's shared dependency, not a new instance.
 */
public final class BrazePushInjector extends ReceiverInjectors {
    public final AppComponent appComponent;

    public BrazePushInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void injectNotification(BrazePushNotification notification) {
        notification.k = appComponent.sharedDependency();
    }
}
