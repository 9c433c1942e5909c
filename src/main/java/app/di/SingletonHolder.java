package app.di;

/**
 * Wraps only the singleton component.
 */
public final class SingletonHolder {
    public final AppComponent singleton;

    public SingletonHolder(AppComponent singletonImpl) {
        this.singleton = singletonImpl;
    }
}
