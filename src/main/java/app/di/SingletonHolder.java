package app.di;

/**
 * Wraps only the singleton component. It is the retained component's builder that
 * AppComponent.retainedComponentBuilder() hands out.
 */
public final class SingletonHolder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent singleton;

    public SingletonHolder(AppComponent singletonImpl) {
        this.singleton = singletonImpl;
    }

    @Override
    public final ActivityRetainedImpl build() {
        // hilt-android 2.48's retained builder supplies no saved-state holder; the builder stands
        // in for it (the retained component only checks it for null).
        return new ActivityRetainedImpl(this.singleton, this);
    }
}
