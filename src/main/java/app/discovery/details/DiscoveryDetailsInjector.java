/*
 * Declares the injection entry point that DiscoveryDetailsFragmentBase calls through its
 * component.
 */
package app.discovery.details;

import com.dalterel.home_tab.details.view.DiscoveryDetailsFragment;

public interface DiscoveryDetailsInjector {
    void inject(DiscoveryDetailsFragment discoveryDetailsFragment);
}
