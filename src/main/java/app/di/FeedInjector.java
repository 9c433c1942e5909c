/*
 * Fills fields on two view types for the view-scoped component. A brand-description text view gets
 * a tracker from the app component. A feed view gets a newly built navigator for sort, each filter
 * sheet, product details and UglNavigation, plus a configuration read from the app component's
 * provider. Two other overridden hooks do nothing, and the only state kept is the app component
 * given at construction.
 */
package app.di;

import app.filter.navigation.BrandFiltersNavigation;
import app.filter.navigation.CategoryFiltersNavigation;
import app.filter.navigation.CategoryV1FiltersNavigation;
import app.filter.navigation.PriceFiltersNavigation;
import app.filter.navigation.PritaToNavigator;
import app.filter.navigation.PritaToV1Navigator;
import app.filter.navigation.PritaToV2Navigator;
import app.filter.navigation.SortFilterNavigation;
import app.filter.navigation.TorlaViaNavigation;
import app.filter.navigation.TorlaViaV1Navigation;
import com.dalterel.core_feeds.view.FeedView;
import navigation.UglNavigation;
import productdetails.ProductDetailsNavigator;


public final class FeedInjector extends ViewComponent {
    /**
     * Read on every injection, for trackers and for the configuration provider.
     */
    public final AppComponent appComponent;

    public FeedInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * inject and d are intentional no-ops.
     */
    @Override
    public final void inject() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void injectBrandDescription(com.dalterel.bralafen.searchbrand.FollowBrandDescriptionTextView view) {
        // A composite tracker built by the app component for this view.
        view.tracker = appComponent.createTracker();
    }

    /**
     * Each call builds new navigator objects, so two feed views never share a navigator, while the
     * configuration comes from the app component.
     */
    @Override
    public final void injectFeedView(FeedView view) {
        view.uglNavigator = new UglNavigation();
        view.sortFilterNavigator = new SortFilterNavigation();
        view.categoryFilterNavigator = new CategoryFiltersNavigation();
        view.categoryV1FilterNavigator = new CategoryV1FiltersNavigation();
        view.colorFilterNavigator = new TorlaViaNavigation();
        view.colorFilterV1Navigator = new TorlaViaV1Navigation();
        view.brandFilterNavigator = new BrandFiltersNavigation();
        view.priceFiltersNavigator = new PriceFiltersNavigation();
        view.pritaToNavigator = new PritaToNavigator();
        view.pritaToV1Navigator = new PritaToV1Navigator();
        view.pritaToV2Navigator = new PritaToV2Navigator();
        // Read through the provider at injection time, so the view gets whatever that provider's
        // scoping yields, whether one shared object or a new one.
        view.fensalorConfiguration = appComponent.fensalorConfiguration.get();
        view.productDetailsNavigator = new ProductDetailsNavigator();
    }
}
