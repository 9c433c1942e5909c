package app.di;

import com.dalterel.lystapp.BrazePushNotification;

/**
 * The service component. The messaging service gets a tracker built by the app component.
 */
public final class BrazePushInjector extends ActivityRetainedComponent {
    public final AppComponent appComponent;

    public BrazePushInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(BrazePushNotification notification) {
        notification.analyticsTracker = appComponent.createTracker();
    }
}
