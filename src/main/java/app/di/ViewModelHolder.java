package app.di;

/**
 * Holds the three parent components for one view-model scope. ApplicationComponentImpl.viewComponentBuilder() creates
 * a new one on each call.
 */
public final class ViewModelHolder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
    public final ActivityRetainedImpl activityRetained;
    public final ApplicationComponentImpl singleton;
    public final AppComponent singletonImpl;

    public ViewModelHolder(AppComponent singletonImpl, ActivityRetainedImpl activityRetainedImpl, ApplicationComponentImpl singleton) {
        this.singletonImpl = singletonImpl;
        this.activityRetained = activityRetainedImpl;
        this.singleton = singleton;
    }

    @Override
    public final ViewModelHolder view(android.view.View view) {
        return this;
    }

    @Override
    public final FeedInjector build() {
        return new FeedInjector(this.singletonImpl);
    }
}
