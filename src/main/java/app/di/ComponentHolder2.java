package app.di;

/**
 * This holds only the app-level component; it keeps no other state.
 */
public final class ComponentHolder2 {
    public final AppComponent appComponent;

    public ComponentHolder2(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
