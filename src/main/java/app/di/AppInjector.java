/*
 * Injection entry point the app component uses to fill App's fields.
 */
package app.di;

import com.dalterel.lystapp.App;

public interface AppInjector {
    void inject(App app);
}
