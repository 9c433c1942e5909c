/*
 * Implements the activity-level component. It injects fields into a few activities, supplies the
 * set of view-model class names for the view-model factories, and builds the fragment and view
 * child components. Each instance holds the app-wide component and one retained component and
 * passes both, plus itself, down, so objects built below share those parents. Most inject methods
 * are empty; the rest take objects from AppComponent or create new helpers per call. The class
 * keeps no cache of its own: keys, builders and helpers are rebuilt on each request.
 */
package app.di;

import android.app.Application;

import brand.feed.BrandFeedNavigation;
import app.feed6.CategoryFeedContainer;
import app.discovery.DiscoveryDetailsNavigator;
import app.facebook.FacebookCallbackHolder;
import app.notifications5.NotificationsNavigator;
import productdetails.ProductDetailsNavigator;
import feed.navigation.NewInFeedDestination;
import feed.navigation.SalesFeedDestination;
import signin.ResultMapper;
import app.util.AppHelpers;

import com.dalterel.feature_google_pay.view.GooglePayActivity;
import com.dalterel.home.view.HomeActivity;
import com.dalterel.onboarding.completed.view.CompletedOnboardingActivity;
import com.dalterel.welcome.view.WelcomeActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ComponentHolder.build creates one of these per call.
 */
public final class ApplicationComponentImpl extends ApplicationComponent {
    /**
     * The retained component this activity component belongs to; it is shared with every child
     * builder and view-model factory made here.
     */
    public final ActivityRetainedImpl activityRetainedImpl;
    /**
     * selfImpl is this instance, passed to the child components built in fragmentComponentBuilder() and viewComponentBuilder().
     */
    public final ApplicationComponentImpl selfImpl = this;
    /**
     * App-wide component; the tracker, sign-in client, logout handler and payments client used
     * below come from it.
     */
    public final AppComponent singletonImpl;

    /**
     * Construction only stores the parents; dependencies are looked up when an inject or builder
     * method runs.
     */
    public ApplicationComponentImpl(AppComponent appComponent, ActivityRetainedImpl activityRetainedImpl) {
        this.singletonImpl = appComponent;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new ProviderPair per call carries the app and retained components into view-model
        // creation.
        ProviderPair viewModelComponentBuilder = new ProviderPair(this.singletonImpl, this.activityRetainedImpl);
        // Hilt's internal factory receives the key set and that builder.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), viewModelComponentBuilder);
    }

    /**
     * The same keys and builder for the project's own factory (app.viewmodel.hilt.ViewModelFactories).
     */
    @Override
    public final app.viewmodel.hilt.ViewModelFactories.FactoryHolder factoryHolder() {
        // Looks up the Application from the context held by the app module;
        // checkNotNullFromProvides throws if the lookup gives null, before any factory is built.
        Application application = dagger.hilt.android.internal.Contexts.getApplication(this.singletonImpl.appModule.a);
        dagger.internal.Preconditions.checkNotNullFromProvides(application);
        return new app.viewmodel.hilt.ViewModelFactories.FactoryHolder(application, viewModelKeys(), new ProviderPair(this.singletonImpl, this.activityRetainedImpl));
    }

    /** The class names of the @HiltViewModel view models. */
    public final Set<String> viewModelKeys() {
        // Entries are fully qualified names, so classes with the same simple name (the two
        // GenderSelectionViewModel and the two ShippingAddressViewModel entries) remain separate
        // keys.
        java.util.ArrayList<String> listCollector = new java.util.ArrayList<>();
        listCollector.add("com.dalterel.account.mainAccount.view.AccountViewModel");
        listCollector.add("com.dalterel.bralafen.sales.add_brand.view.AddBrandViewModel");
        listCollector.add("com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel");
        listCollector.add("com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel");
        listCollector.add("com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersViewModel");
        listCollector.add("com.dalterel.search.fennorex.view.viewmodel.FennoRexViewModel");
        listCollector.add("com.dalterel.cookies_consent.ccpa.customisation.view.GarteNixCustomisationViewModel");
        listCollector.add("com.dalterel.cookies_consent.ccpa.main.view.GarteNixViewModel");
        listCollector.add("com.dalterel.search.categories.view.viewmodel.CategoriesFilterViewModel");
        listCollector.add("com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersViewModel");
        listCollector.add("com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel");
        listCollector.add("com.dalterel.checkout.view.payment.CheckoutPaymentViewModel");
        listCollector.add("com.dalterel.checkout.view.checkout.CheckoutViewModel");
        listCollector.add("com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaViewModel");
        listCollector.add("com.dalterel.feature_advanced_filters.level_up_filters.view.colors.ColorV1FiltersViewModel");
        listCollector.add("com.dalterel.cookies_consent.gdpr.customisation.view.CookiesConsentCustomisationViewModel");
        listCollector.add("com.dalterel.cookies_consent.gdpr.main.view.CookiesConsentViewModel");
        listCollector.add("com.dalterel.account.countrySelection.view.CountrySelectionViewModel");
        listCollector.add("com.dalterel.user_generated_list.view.CreateUglViewModel");
        listCollector.add("com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodViewModel");
        listCollector.add("com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel");
        listCollector.add("com.dalterel.native_checkout.errorDialog.ErrorBottomSheetViewModel");
        listCollector.add("com.dalterel.core_feeds.view.FeedViewModel");
        listCollector.add("com.dalterel.feature_advanced_filters.view.FilterViewModel");
        listCollector.add("com.dalterel.account.genderSelection.view.GenderSelectionViewModel");
        listCollector.add("com.dalterel.onboarding.gender_selection.view.GenderSelectionViewModel");
        listCollector.add("com.dalterel.feature_google_pay.view.GooglePayViewModel");
        listCollector.add("com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel");
        listCollector.add("com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel");
        listCollector.add("com.dalterel.home.view.viewmodel.HomeViewModel");
        listCollector.add("com.dalterel.product_details.imageGallery.view.ImageGalleryViewModel");
        listCollector.add("com.dalterel.account.legalInfo.LegalInfoViewModel");
        listCollector.add("com.dalterel.login.home.view.LoginViewModel");
        listCollector.add("com.dalterel.onboarding.marketing_emails.view.MarketingEmailsViewModel");
        listCollector.add("com.dalterel.account.marketingpreferences.view.MarketingPreferencesViewModel");
        listCollector.add("com.dalterel.garrebex.master.view.viewmodel.GarreBexViewModel");
        listCollector.add("com.dalterel.bralafen.sales.new_in.view.NewInViewModel");
        listCollector.add("com.dalterel.notifications.view.NotificationsViewModel");
        listCollector.add("com.dalterel.onboarding.activity.view.OnboardingActivityViewModel");
        listCollector.add("com.dalterel.account.orderDetails.view.viewmodel.OrderDetailsViewModel");
        listCollector.add("com.dalterel.account.orderHistory.master.view.viewmodel.OrderHistoryViewModel");
        listCollector.add("com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeViewModel");
        listCollector.add("com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel");
        listCollector.add("com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel");
        listCollector.add("com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel");
        listCollector.add("com.dalterel.product_details.productDetails.view.ProductDetailsViewModel");
        listCollector.add("com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationViewModel");
        listCollector.add("com.dalterel.onboarding.recommended_brands.view.GalleNoViewModel");
        listCollector.add("com.dalterel.login.resetEmailSent.view.ResetEmailSentViewModel");
        listCollector.add("com.dalterel.login.resetPassword.view.ResetPasswordViewModel");
        listCollector.add("com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel");
        listCollector.add("com.dalterel.bralafen.sales.sales_feed.view.SalesViewModel");
        listCollector.add("com.dalterel.user_generated_list.view.SaveUglBottomSheetViewModel");
        listCollector.add("com.dalterel.native_checkout.address.search.view.SearchAddressViewModel");
        listCollector.add("com.dalterel.bralafen.searchbrand.SearchBrandFeedViewModel");
        listCollector.add("com.dalterel.search.searchbrands.view.viewmodel.SearchBrandsViewModel");
        listCollector.add("com.dalterel.search.landing.view.viewmodel.ValroToViewModel");
        listCollector.add("com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel");
        listCollector.add("com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel");
        listCollector.add("com.dalterel.signup.view.SignupViewModel");
        listCollector.add("com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel");
        listCollector.add("com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2ViewModel");
        listCollector.add("com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToViewModel");
        listCollector.add("com.dalterel.splash.view.SplashViewModel");
        listCollector.add("com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel");
        listCollector.add("com.dalterel.garrebex.norsatro.view.viewmodel.NorsaTroViewModel");
        listCollector.add("com.dalterel.feature_webview.view.WebViewViewModel");
        listCollector.add("com.dalterel.welcome.view.WelcomeViewModel");
        listCollector.add("com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel");
        // The list above always holds 69 names, so only the last branch runs here: it copies them
        // into a HashSet and wraps it read-only, so callers cannot change the keys. The empty and
        // single-element branches return read-only sets too.
        Set set;
        List items = listCollector;
        if (items.isEmpty()) {
            set = Collections.emptySet();
        } else if (items.size() == 1) {
            set = Collections.singleton(items.get(0));
        } else {
            set = Collections.unmodifiableSet(new HashSet(items));
        }
        return set;
    }

    /**
     * This and the other empty inject methods set no fields; calling them does nothing.
     */
    @Override
    public final void injectThemeActivity() {
    }

    @Override
    public final void injectCheckoutActivity() {
    }

    @Override
    public final void injectWebViewActivity() {
    }

    @Override
    public final void injectActivity(CompletedOnboardingActivity completedOnboardingActivity) {
        // The tracker comes from AppComponent.createTracker, called again on each injection.
        completedOnboardingActivity.tracker = this.singletonImpl.createTracker();
    }

    @Override
    public final void injectResetPasswordActivity() {
    }

    @Override
    public final void injectWelcome(WelcomeActivity welcomeActivity) {
        AppComponent appComponent = this.singletonImpl;
        // The sign-in client is read from AppComponent's provider and wrapped in a new
        // ResultMapper; the callback holder is a new object for each activity.
        welcomeActivity.googleSessionOpenerHelper = new ResultMapper(appComponent.googleSignInClient.get());
        welcomeActivity.facebookSessionOpenerHelper = new FacebookCallbackHolder();
    }

    @Override
    public final void inject(HomeActivity homeActivity) {
        // Home gets ten fields. The tracker and logout manager come from AppComponent,
        // BrandFeedNavigation is the shared INSTANCE, and the seven others are new objects made
        // for this activity.
        homeActivity.tracker = this.singletonImpl.createTracker();
        homeActivity.lystConfiguration = new ProductDetailsNavigator();
        homeActivity.notificationsRouter = new CategoryFeedContainer();
        homeActivity.analyticsCollector = BrandFeedNavigation.INSTANCE;
        homeActivity.logoutManager = this.singletonImpl.logoutHandler.get();
        homeActivity.tabSelector = new NotificationsNavigator();
        homeActivity.imageLoader = new AppHelpers();
        homeActivity.deepLinkHandler = new DiscoveryDetailsNavigator();
        homeActivity.navigationEvents = new SalesFeedDestination();
        homeActivity.lifecycleObserver = new NewInFeedDestination();
    }

    @Override
    public final void injectFilter() {
    }

    @Override
    public final void injectToolbarActivity() {
    }

    @Override
    public final void injectOnboardingFlowActivity() {
    }

    @Override
    public final void injectSplashActivity() {
    }

    @Override
    public final void inject() {
    }

    @Override
    public final ScreenInjector fragmentComponentBuilder() {
        // Each call returns a new fragment builder over the same app, retained and activity
        // components, so fragments of one activity share these parents.
        return new ScreenInjector(this.singletonImpl, this.activityRetainedImpl, this.selfImpl);
    }

    @Override
    public final ViewModelHolder viewComponentBuilder() {
        // Same for views: a new ViewModelHolder per call, over the same three parents.
        return new ViewModelHolder(this.singletonImpl, this.activityRetainedImpl, this.selfImpl);
    }

    @Override
    public final void injectLoginActivity() {
    }

    @Override
    public final void injectSignupActivity() {
    }

    @Override
    public final void inject(GooglePayActivity googlePayActivity) {
        // The payments client is read from AppComponent's provider on each injection.
        googlePayActivity.paymentsClient = this.singletonImpl.paymentsClient.get();
    }
}
