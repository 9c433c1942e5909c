/*
 * Injection entry point taking the brand description text view to be filled.
 */
package app.bralafen.inject;

import com.dalterel.bralafen.searchbrand.FollowBrandDescriptionTextView;

public interface BrandDescriptionInjector {
    void injectBrandDescription(FollowBrandDescriptionTextView brandDescriptionTextView);
}
