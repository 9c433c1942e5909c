package app.di;

/**
 * Pairs the app component with a retained component. ActivityRetainedImpl.activityComponentBuilder() creates a new one on
 * every call; it is the activity component's builder.
 */
public final class ComponentHolder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent activity;
    public final ActivityRetainedImpl singleton;

    public ComponentHolder(AppComponent singletonImpl, ActivityRetainedImpl activityRetainedImpl) {
        this.activity = singletonImpl;
        this.singleton = activityRetainedImpl;
    }

    @Override
    public final ComponentHolder activity(android.app.Activity activity) {
        return this;
    }

    @Override
    public final ApplicationComponentImpl build() {
        return new ApplicationComponentImpl(this.activity, this.singleton);
    }
}
