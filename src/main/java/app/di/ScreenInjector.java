/*
 * Fills fields on the fragment types it knows, mostly by building a new navigator per call, by
 * handing out the shared BrandFeedNavigation.INSTANCE, or by asking the app component for a
 * tracker, the configuration or a preferences value. Many inject methods have empty bodies and set
 * nothing. View-model factory requests are not answered here but passed on to the activity
 * component kept from construction. The fragment given to fragment() is not stored, so fields are
 * set only when an inject method receives its fragment.
 */
package app.di;
import com.dalterel.sort_filters.view.SortFilterBottomSheetFragment;


/**
 * The fragment component. fragmentComponentBuilder() hands out a new one per fragment, and it is
 * its own builder: fragment() and build() return this instance.
 */
public final class ScreenInjector extends FragmentComponent implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    /**
     * Source for the trackers, configuration and preferences read in the inject methods below.
     */
    public final AppComponent appComponent;
    /**
     * Used only to pass on the two view-model factory calls; the retained component given to the
     * constructor is not kept.
     */
    public final ApplicationComponentImpl activityCImpl;

    public ScreenInjector(AppComponent appComponent, ActivityRetainedImpl activityRetainedCImpl, ApplicationComponentImpl activityCImpl) {
        this.appComponent = appComponent;
        this.activityCImpl = activityCImpl;
    }

    /**
     * The argument is discarded, so nothing in this instance depends on which fragment was passed
     * here.
     */
    @Override
    public final ScreenInjector fragment(androidx.fragment.app.Fragment fragment) {
        return this;
    }

    @Override
    public final ScreenInjector build() {
        return this;
    }

    /**
     * Passed on to the activity component, so fragments resolve Hilt view models through the same
     * factory as their activity.
     */
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Also passed on, so the fragment and its activity use one factory holder.
     */
    @Override
    public final app.viewmodel.hilt.ViewModelFactories.FactoryHolder factoryHolder() {
        return activityCImpl.factoryHolder();
    }

    /**
     * This and the other no-argument inject methods have empty bodies: calling them sets no field
     * on any fragment.
     */
    @Override
    public final void injectGenderSelectionFragment() {
    }

    @Override
    public final void injectCountrySelectionFragment() {
    }

    @Override
    public final void injectMarketingPreferencesFragment() {
    }

    @Override
    public final void injectOrderDetailsFragment() {
    }

    @Override
    public final void injectOrderHistoryFragment() {
    }

    @Override
    public final void injectCheckoutFragment() {
    }

    @Override
    public final void inject26() {
    }

    @Override
    public final void injectCategoryV1FiltersSheet() {
    }

    @Override
    public final void injectCategoryFiltersBottomSheetFragment() {
    }

    @Override
    public final void injectBrandFiltersBottomSheetFragment() {
    }

    @Override
    public final void injectTorlaViaBottomSheetFragment() {
    }

    @Override
    public final void injectColorV1FiltersBottomSheetFragment() {
    }

    @Override
    public final void injectPriceFiltersBottomSheetFragment() {
    }

    @Override
    public final void inject17() {
    }

    @Override
    public final void injectFragment3() {
    }

    @Override
    public final void injectCategoriesAdvancedFilterFragment() {
    }

    @Override
    public final void injectGenericAdvancedFilterFragment() {
    }

    @Override
    public final void injectFragment() {
    }

    @Override
    public final void injectResetEmailSentFragment() {
    }

    @Override
    public final void injectShippingAddressFragment() {
    }

    @Override
    public final void injectShippingAddress() {
    }

    @Override
    public final void inject(com.dalterel.native_checkout.address.form.view.us.SelectStateBottomSheetFragment fragment) {
        // A new StateCodes object per injection fills the fragment's isoRegionProvider.
        fragment.isoRegionProvider = new states.StateCodes();
    }

    @Override
    public final void injectSearchAddressFragment() {
    }

    @Override
    public final void injectPurchaseAuthenticationFragment() {
    }

    @Override
    public final void inject(com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment fragment) {
        // A new ReviewOrderNavigator per injection, so each review fragment has its own.
        fragment.navigator = new navigation.ReviewOrderNavigator();
    }

    @Override
    public final void injectDeliveryMethodFragment() {
    }

    @Override
    public final void inject() {
    }

    @Override
    public final void injectPaymentMethodFragment() {
    }

    @Override
    public final void init() {
    }

    @Override
    public final void injectFennoRexFragment() {
    }

    @Override
    public final void injectDeleteUglSheet() {
    }

    /**
     * The product details' navigators: save to list, size picker, another product's details and a
     * designer's feed. Belre-Za checkout and all stores are reached without one of their own.
     */
    @Override
    public final void inject(com.dalterel.product_details.productDetails.view.ProductDetailsFragment fragment) {
        fragment.uglNavigator = new navigation.UglNavigation();
        fragment.pdpSizePickerNavigator = new app.productdetails2.PdpSizePickerNavigator();
        fragment.productDetailsNavigator = new productdetails.ProductDetailsNavigator();
        // BrandFeedNavigation.INSTANCE is one shared object, unlike the three navigators above,
        // which are built new each call.
        fragment.brandFeedNavigator = brand.feed.BrandFeedNavigation.INSTANCE;
    }

    /**
     * All stores opens the size picker with product details' navigator; the Belre-Za checkout it
     * starts takes no navigator of its own.
     */
    @Override
    public final void injectAllStoresFragment(com.dalterel.product_details.all_stores_comparison.view.AllStoresFragment fragment) {
        fragment.pdpSizePickerNavigator = new app.productdetails2.PdpSizePickerNavigator();
        // settings receives an empty anonymous ContractMarker, which adds no behaviour beyond what
        // ContractMarker itself declares.
        fragment.settings = new app.navigation2.ContractMarker() {};
    }

    @Override
    public final void inject(SortFilterBottomSheetFragment fragment) {
        // A composite tracker built by the app component for this fragment.
        fragment.tracker = appComponent.createTracker();
    }

    @Override
    public final void injectAllBrandsFragment(allbrands.AllBrandsFragment fragment) {
        // The same shared INSTANCE goes to every fragment injected here.
        fragment.brandFeedNavigator = brand.feed.BrandFeedNavigation.INSTANCE;
    }

    @Override
    public final void injectSearchBrandsFragment(com.dalterel.search.searchbrands.view.SearchBrandsFragment fragment) {
        fragment.brandFeedNavigator = brand.feed.BrandFeedNavigation.INSTANCE;
        // SearchFeed is built new per call, while the brand navigator is the shared instance.
        fragment.queryFeedNavigator = new app.search3.SearchFeed();
    }

    @Override
    public final void inject(com.dalterel.search.landing.view.ValroToFragment fragment) {
        // The two routers each get their own instance, not one shared object.
        fragment.searchRouter = new productdetails.ProductDetailsNavigator();
        fragment.feedRouter = new productdetails.ProductDetailsNavigator();
        // CategoryFeedContainer is built new here and again for CategoriesFilterFragment below, so
        // the two fragments never hold the same one.
        fragment.categoryFeedNavigator = new app.feed6.CategoryFeedContainer();
        fragment.brandFeedNavigator = brand.feed.BrandFeedNavigation.INSTANCE;
    }

    @Override
    public final void injectFragment(com.dalterel.search.categories.view.CategoriesFilterFragment fragment) {
        fragment.categoryFeedNavigator = new app.feed6.CategoryFeedContainer();
    }

    @Override
    public final void inject(com.dalterel.garrebex.master.view.GarreBexFragment fragment) {
        // Filled from the app component's sharedPreferences provider, the same one
        // MainAccountFragment reads; whether both get one object depends on that provider's
        // scoping.
        fragment.eventTracker = appComponent.sharedPreferences.get();
    }

    /**
     * The wishlist page's navigators (product details, save to list, sort and each filter sheet) and
     * the feature flags that choose between the filter sheets.
     */
    @Override
    public final void injectFragment(com.dalterel.garrebex.wishlist.view.WishlistFragment fragment) {
        // Gets the same thirteen kinds of value as FeedView in the feed view injector: the product
        // details, UglNavigation, sort and filter navigators and the configuration, each navigator
        // built new per call.
        fragment.productDetailsNavigator = new productdetails.ProductDetailsNavigator();
        fragment.uglNavigator = new navigation.UglNavigation();
        fragment.sortFilterNavigator = new app.filter.navigation.SortFilterNavigation();
        // advancedFiltersNavigator (AdvancedFiltersNavigation) waits for the advanced filters screen, still left out.
        fragment.categoryFilterNavigator = new app.filter.navigation.CategoryFiltersNavigation();
        fragment.categoryV1FilterNavigator = new app.filter.navigation.CategoryV1FiltersNavigation();
        fragment.pritaToV2Navigator = new app.filter.navigation.PritaToV2Navigator();
        fragment.colorFilterNavigator = new app.filter.navigation.TorlaViaNavigation();
        fragment.colorFilterV1Navigator = new app.filter.navigation.TorlaViaV1Navigation();
        fragment.pritaToV1Navigator = new app.filter.navigation.PritaToV1Navigator();
        fragment.pritaToNavigator = new app.filter.navigation.PritaToNavigator();
        fragment.brandFilterNavigator = new app.filter.navigation.BrandFiltersNavigation();
        // Read through the provider at injection time, as for the feed view.
        fragment.fensalorConfiguration = appComponent.fensalorConfiguration.get();
        fragment.priceFiltersNavigator = new app.filter.navigation.PriceFiltersNavigation();
    }

    /** A user list's feed: a product's details, the delete-list sheet and the save-to-list sheet. */
    @Override
    public final void inject(com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment fragment) {
        fragment.productDetailsNavigator = new productdetails.ProductDetailsNavigator();
        // DialogHelper fills the delete-dialog navigator here and the list-feed navigator in
        // NorsaTroFragment below, with a new object each time.
        fragment.uglDeleteDialogNavigator = new app.navigation.DialogHelper();
        fragment.uglNavigator = new navigation.UglNavigation();
    }

    @Override
    public final void inject(app.ui.mylist.NorsaTroFragment fragment) {
        fragment.uglFeedNavigator = new app.navigation.DialogHelper();
    }

    @Override
    public final void inject(account.state.MainAccountFragment fragment) {
        // Read through the provider when this fragment is injected.
        fragment.sharedPreferences = appComponent.sharedPreferences.get();
    }

    /**
     * More empty inject methods; the fragments they name get no fields set.
     */
    @Override
    public final void injectOnboardingGenderSelectionFragment() {
    }

    @Override
    public final void injectMarketingEmailsFragment() {
    }

    @Override
    public final void injectErrorBottomSheetFragment() {
    }

    @Override
    public final void injectGalleNoFragment() {
    }

    @Override
    public final void injectAddBrandFragment() {
    }

    @Override
    public final void injectGarteNixFragment() {
    }

    @Override
    public final void injectGDPRCookiesConsentCustomisationFragment() {
    }

    @Override
    public final void inject(com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment fragment) {
        // AdvancedFiltersNavigation is built new here and in each feed fragment below (categories,
        // discount, search query, new-in and sales), so no two fragments share one.
        fragment.advancedFiltersNavigator = new app.filter.navigation.AdvancedFiltersNavigation();
    }

    /**
     * Each inject call builds new instances with new, so no two fragments share these objects.
     * Only values read from appComponent come from outside this class.
     * The category, discount and query feeds: each opens the advanced filters from its feed.
     */
    @Override
    public final void inject(com.dalterel.bralafen.categories.view.CategoriesFeedFragment fragment) {
        fragment.advancedFiltersNavigator = new app.filter.navigation.AdvancedFiltersNavigation();
    }

    @Override
    public final void injectDiscountFeed(com.dalterel.bralafen.discount.DiscountFeedFragment fragment) {
        fragment.advancedFiltersNavigator = new app.filter.navigation.AdvancedFiltersNavigation();
    }

    @Override
    public final void inject(com.dalterel.bralafen.searchgeneric.SearchQueryFragment fragment) {
        fragment.advancedFiltersNavigator = new app.filter.navigation.AdvancedFiltersNavigation();
    }

    /** The grouped notifications overlay on home opens a notification's product, or the notifications list. */
    @Override
    public final void inject(app.notifications.GroupedNotificationsFragment fragment) {
        // Both navigators are new per call, so each overlay instance holds its own pair.
        fragment.productDetailsNavigator = new productdetails.ProductDetailsNavigator();
        fragment.notificationsNavigator = new app.notifications5.NotificationsNavigator();
    }

    /** The notifications list opens a notification's product and its store link. */
    @Override
    public final void inject(com.dalterel.notifications.view.NotificationsFragment fragment) {
        // The only navigator in this class built with the fragment itself as an argument, so it is
        // bound to that one fragment instance.
        fragment.navigator = new navigation.Navigator(fragment);
    }

    @Override
    public final void inject(com.dalterel.home_tab.details.view.DiscoveryDetailsFragment fragment) {
        fragment.productDetailsNavigator = new productdetails.ProductDetailsNavigator();
        fragment.uglNavigator = new navigation.UglNavigation();
    }

    @Override
    public final void inject(com.dalterel.bralafen.sales.new_in.view.NewInFragment fragment) {
        fragment.advancedFiltersNavigator = new app.filter.navigation.AdvancedFiltersNavigation();
    }

    @Override
    public final void inject(com.dalterel.bralafen.sales.sales_feed.view.SalesFragment fragment) {
        fragment.advancedFiltersNavigator = new app.filter.navigation.AdvancedFiltersNavigation();
    }

    @Override
    public final void inject(com.dalterel.home_tab.master.view.HomeTabFragment fragment) {
        // Home adds a new discovery-details navigator to the product-details and UglNavigation
        // pair that DiscoveryDetailsFragment also receives.
        fragment.discoveryDetailNavigator = new app.discovery.DiscoveryDetailsNavigator();
        fragment.productDetailsNavigator = new productdetails.ProductDetailsNavigator();
        fragment.uglNavigator = new navigation.UglNavigation();
    }

    /**
     * Empty hooks: calling them does nothing and changes no state.
     */
    @Override
    public final void onInject() {
    }

    @Override
    public final void onPerformAction() {
    }
}
