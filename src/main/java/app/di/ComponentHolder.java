package app.di;

/**
 * Pairs the app component with a retained component. ActivityRetainedImpl.activityComponentBuilder() creates a new one on
 * every call.
 */
public final class ComponentHolder {
    public final AppComponent activity;
    public final ActivityRetainedImpl singleton;

    public ComponentHolder(AppComponent singletonImpl, ActivityRetainedImpl activityRetainedImpl) {
        this.activity = singletonImpl;
        this.singleton = activityRetainedImpl;
    }
}
