package app.di;

/**
 * This holds only the app-level component; it keeps no other state. It is the service
 * component's builder that AppComponent.serviceComponentBuilder() hands out.
 */
public final class ComponentHolder2 implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final AppComponent appComponent;

    public ComponentHolder2(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ComponentHolder2 service(android.app.Service service) {
        return this;
    }

    @Override
    public final BrazePushInjector build() {
        return new BrazePushInjector(this.appComponent);
    }
}
