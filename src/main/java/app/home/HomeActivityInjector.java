/*
 * Member-injection contract that the generated activity component is cast to.
 */
package app.home;

import com.dalterel.home.view.HomeActivity;

public interface HomeActivityInjector {
    void inject(HomeActivity homeActivity);
}
