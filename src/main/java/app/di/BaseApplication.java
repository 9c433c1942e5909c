/*
 * Base application that owns the app-wide Hilt component and injects the App subclass once, before
 * Application.onCreate continues.
 */
package app.di;

import android.app.Application;

import com.dalterel.lystapp.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * ApplicationComponentManager calls this supplier when the component is first requested
     * through generatedComponent.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The singleton component over this application's context. The second module is only
            // kept by AppComponent, never read.
            return new AppComponent(new kv.a_2(BaseApplication.this), null);
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        // The flag limits injection to one pass even if onCreate runs again; the cast to App
        // throws if a different subclass extends this base.
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).inject((App) this);
        }
        super.onCreate();
    }
}
