/*
 * Injection entry point receiving a SearchBrandFeedFragment instance.
 */
package app.bralafen.inject;

import com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment;

public interface SearchBrandFeedInjector {
    void inject(SearchBrandFeedFragment searchBrandFeedFragment);
}
