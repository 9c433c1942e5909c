package app.di;

/**
 * This pairs the app component with the retained component and declares nothing beyond these two
 * fields.
 */
public final class ProviderPair implements iv.a_2 {
    public final AppComponent appComponent;
    public final ActivityRetainedImpl activityRetainedCImpl;

    public ProviderPair(AppComponent appComponent, ActivityRetainedImpl activityRetainedCImpl) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }
}
