/*
 * Assembles every Hilt view model of the app on demand. A SwitchingProvider from the map holds
 * this component and an id, and its get runs one switch case that builds a fresh graph of
 * repositories, use cases and mappers for that id. The graph draws on the singleton's providers,
 * the activity-retained providers (only for onboarding) and the one SavedStateHandle. The helper
 * methods here build pieces that several cases need, and each helper call returns new objects.
 * Within one view model, sharing therefore happens only through locals inside a case. Ids 1200 to
 * 1206 go to AccountViewModels, and an id with no case throws AssertionError when get runs.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.playservices.GooglePlayChecker;
import app.user.FacebookSocialAuthUseCaseDefault;
import app.user.GoogleSocialAuthUseCaseDefault;
import app.util2.AndroidStringResolver;
import app.viewmodel.hilt.HiltViewModelFactory;
import auth.onboarding.CompletedOnboardingUseCaseDefault;

import com.dalterel.splash.view.SplashViewModel;
import com.dalterel.welcome.view.WelcomeViewModel;

import app.analytics2.CompositeAnalyticsTracker;
import app.auth.IsUserLoggedInUseCaseDefault;
import app.deeplink.AtcUtmKeyMap;
import app.deeplink.GetDeeplinkFromJsonUseCase;
import app.deeplink.ListCollector;
import app.deeplink.ResolveDeeplinkUseCaseDefault;
import app.session.SessionStore;
import deeplink.data.DeeplinkResolverRepository;
import deeplink.data.DeferredDeeplinkStorage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.Dispatchers;

/**
 * View-model component. ProviderPair.build() and ViewModelSavedStateFactory make a new one for each
 * view model they are asked for, over the singleton and retained components and that view model's
 * SavedStateHandle. Its map gives each @HiltViewModel class, under its fully qualified name, a
 * provider whose case id is the number passed to SwitchingProvider.
 */
public final class AppViewModelComponent extends ViewModelComponent implements HiltViewModelFactory.ViewModelMapProvider {
    /**
     * The app-wide component. Its appModule.a context and its providers (APIs, preferences, cached
     * profile actor, configuration, createTracker) are read by almost every case.
     */
    public final AppComponent singletonImpl;
    /**
     * Read only by the onboarding cases 80 to 83, for its feedProvider and resultsProvider. Case
     * 80 reaches them through onboardingRepository, case 82 through galleNoRepository, and cases
     * 81 and 83 read them directly.
     */
    public final ActivityRetainedImpl activityRetainedImpl;
    /**
     * The handle of the single view model this component was created for. Every case that takes a
     * handle receives this same object.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * The component itself, passed to each SwitchingProvider so that get can reach the singleton,
     * the handle and the helper methods below.
     */
    public final AppViewModelComponent selfImpl = this;

    /**
     * Only stores the three references. Nothing is built until a provider's get is called.
     */
    public AppViewModelComponent(AppComponent appComponent, ActivityRetainedImpl activityRetainedImpl, SavedStateHandle savedStateHandle) {
        this.singletonImpl = appComponent;
        this.activityRetainedImpl = activityRetainedImpl;
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * The map is built on each call; its providers are not cached, so every get builds a new view
     * model (the ViewModelStore keeps the one in use).
     */
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A mutable HashMap is filled here and wrapped read-only on return. Keys are fully
        // qualified class names, which keeps apart classes that share a simple name:
        // GenderSelectionViewModel under both ids 81 and 1201, and ShippingAddressViewModel under
        // both 1305 (uk) and 1308 (us).
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // For example, a request for WelcomeViewModel finds this entry, and calling its get runs
        // case 0 of SwitchingProvider. Every id put in this map must have a case there, or that
        // get throws AssertionError.
        map.put("com.dalterel.welcome.view.WelcomeViewModel", new SwitchingProvider<>(this.selfImpl, 0));
        map.put("com.dalterel.splash.view.SplashViewModel", new SwitchingProvider<>(this.selfImpl, 1));
        map.put("com.dalterel.search.fennorex.view.viewmodel.FennoRexViewModel", new SwitchingProvider<>(this.selfImpl, 2));
        map.put("com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaViewModel", new SwitchingProvider<>(this.selfImpl, 3));
        map.put("com.dalterel.feature_advanced_filters.level_up_filters.view.colors.ColorV1FiltersViewModel", new SwitchingProvider<>(this.selfImpl, 4));
        // The ids are not dense. Small numbers serve the start and login screens, then bands by
        // area: 70s feeds and home, 80s onboarding and consent, 100s product details, 700s home
        // tab pages, 800s notifications, 900s search, and 1100 to 1503 lists, account, checkout
        // and filter sheets.
        map.put("com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToViewModel", new SwitchingProvider<>(this.selfImpl, 1401));
        map.put("com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel", new SwitchingProvider<>(this.selfImpl, 1402));
        map.put("com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2ViewModel", new SwitchingProvider<>(this.selfImpl, 1403));
        map.put("com.dalterel.search.landing.view.viewmodel.ValroToViewModel", new SwitchingProvider<>(this.selfImpl, 901));
        map.put("com.dalterel.search.categories.view.viewmodel.CategoriesFilterViewModel", new SwitchingProvider<>(this.selfImpl, 902));
        map.put("com.dalterel.feature_advanced_filters.view.FilterViewModel", new SwitchingProvider<>(this.selfImpl, 903));
        map.put("com.dalterel.search.searchbrands.view.viewmodel.SearchBrandsViewModel", new SwitchingProvider<>(this.selfImpl, 904));
        map.put("com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel", new SwitchingProvider<>(this.selfImpl, 905));
        map.put("com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel", new SwitchingProvider<>(this.selfImpl, 909));
        map.put("com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersViewModel", new SwitchingProvider<>(this.selfImpl, 1501));
        map.put("com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersViewModel", new SwitchingProvider<>(this.selfImpl, 1502));
        map.put("com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel", new SwitchingProvider<>(this.selfImpl, 1503));
        map.put("com.dalterel.native_checkout.errorDialog.ErrorBottomSheetViewModel", new SwitchingProvider<>(this.selfImpl, 5));
        map.put("com.dalterel.product_details.imageGallery.view.ImageGalleryViewModel", new SwitchingProvider<>(this.selfImpl, 6));
        map.put("com.dalterel.garrebex.master.view.viewmodel.GarreBexViewModel", new SwitchingProvider<>(this.selfImpl, 7));
        map.put("com.dalterel.feature_webview.view.WebViewViewModel", new SwitchingProvider<>(this.selfImpl, 8));
        map.put("com.dalterel.login.home.view.LoginViewModel", new SwitchingProvider<>(this.selfImpl, 9));
        map.put("com.dalterel.login.resetPassword.view.ResetPasswordViewModel", new SwitchingProvider<>(this.selfImpl, 10));
        map.put("com.dalterel.login.resetEmailSent.view.ResetEmailSentViewModel", new SwitchingProvider<>(this.selfImpl, 11));
        map.put("com.dalterel.feature_google_pay.view.GooglePayViewModel", new SwitchingProvider<>(this.selfImpl, 12));
        map.put("com.dalterel.signup.view.SignupViewModel", new SwitchingProvider<>(this.selfImpl, 13));
        // Product feeds, home tab and notifications (cases from 70).
        map.put("com.dalterel.core_feeds.view.FeedViewModel", new SwitchingProvider<>(this.selfImpl, 70));
        map.put("com.dalterel.bralafen.searchbrand.SearchBrandFeedViewModel", new SwitchingProvider<>(this.selfImpl, 71));
        map.put("com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel", new SwitchingProvider<>(this.selfImpl, 72));
        map.put("com.dalterel.home.view.viewmodel.HomeViewModel", new SwitchingProvider<>(this.selfImpl, 73));
        map.put("com.dalterel.notifications.view.NotificationsViewModel", new SwitchingProvider<>(this.selfImpl, 801));
        map.put("com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel", new SwitchingProvider<>(this.selfImpl, 802));
        map.put("com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel", new SwitchingProvider<>(this.selfImpl, 701));
        map.put("com.dalterel.bralafen.sales.new_in.view.NewInViewModel", new SwitchingProvider<>(this.selfImpl, 702));
        map.put("com.dalterel.bralafen.sales.sales_feed.view.SalesViewModel", new SwitchingProvider<>(this.selfImpl, 703));
        map.put("com.dalterel.bralafen.sales.add_brand.view.AddBrandViewModel", new SwitchingProvider<>(this.selfImpl, 704));
        map.put("com.dalterel.garrebex.norsatro.view.viewmodel.NorsaTroViewModel", new SwitchingProvider<>(this.selfImpl, 1101));
        map.put("com.dalterel.user_generated_list.view.SaveUglBottomSheetViewModel", new SwitchingProvider<>(this.selfImpl, 1102));
        map.put("com.dalterel.user_generated_list.view.CreateUglViewModel", new SwitchingProvider<>(this.selfImpl, 1103));
        map.put("com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel", new SwitchingProvider<>(this.selfImpl, 1104));
        map.put("com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel", new SwitchingProvider<>(this.selfImpl, 1105));
        // This id and the other account ids (1201 to 1206 below) have no case of their own in get;
        // they fall through to AccountViewModels.create.
        map.put("com.dalterel.account.mainAccount.view.AccountViewModel", new SwitchingProvider<>(this.selfImpl, 1200));
        map.put("com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel", new SwitchingProvider<>(this.selfImpl, 1301));
        map.put("com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodViewModel", new SwitchingProvider<>(this.selfImpl, 1302));
        map.put("com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel", new SwitchingProvider<>(this.selfImpl, 1303));
        map.put("com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeViewModel", new SwitchingProvider<>(this.selfImpl, 1304));
        map.put("com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel", new SwitchingProvider<>(this.selfImpl, 1305));
        map.put("com.dalterel.native_checkout.address.search.view.SearchAddressViewModel", new SwitchingProvider<>(this.selfImpl, 1306));
        map.put("com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel", new SwitchingProvider<>(this.selfImpl, 1308));
        // 1307 is put after 1308. Insertion order carries no meaning, since a HashMap keeps none.
        map.put("com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationViewModel", new SwitchingProvider<>(this.selfImpl, 1307));
        map.put("com.dalterel.checkout.view.checkout.CheckoutViewModel", new SwitchingProvider<>(this.selfImpl, 1309));
        map.put("com.dalterel.product_details.productDetails.view.ProductDetailsViewModel", new SwitchingProvider<>(this.selfImpl, 100));
        map.put("com.dalterel.account.genderSelection.view.GenderSelectionViewModel", new SwitchingProvider<>(this.selfImpl, 1201));
        map.put("com.dalterel.account.orderHistory.master.view.viewmodel.OrderHistoryViewModel", new SwitchingProvider<>(this.selfImpl, 1202));
        map.put("com.dalterel.account.orderDetails.view.viewmodel.OrderDetailsViewModel", new SwitchingProvider<>(this.selfImpl, 1203));
        map.put("com.dalterel.account.legalInfo.LegalInfoViewModel", new SwitchingProvider<>(this.selfImpl, 1204));
        map.put("com.dalterel.onboarding.activity.view.OnboardingActivityViewModel", new SwitchingProvider<>(this.selfImpl, 80));
        map.put("com.dalterel.onboarding.gender_selection.view.GenderSelectionViewModel", new SwitchingProvider<>(this.selfImpl, 81));
        map.put("com.dalterel.onboarding.recommended_brands.view.GalleNoViewModel", new SwitchingProvider<>(this.selfImpl, 82));
        map.put("com.dalterel.onboarding.marketing_emails.view.MarketingEmailsViewModel", new SwitchingProvider<>(this.selfImpl, 83));
        map.put("com.dalterel.cookies_consent.gdpr.main.view.CookiesConsentViewModel", new SwitchingProvider<>(this.selfImpl, 84));
        map.put("com.dalterel.cookies_consent.gdpr.customisation.view.CookiesConsentCustomisationViewModel", new SwitchingProvider<>(this.selfImpl, 85));
        map.put("com.dalterel.cookies_consent.ccpa.main.view.GarteNixViewModel", new SwitchingProvider<>(this.selfImpl, 86));
        map.put("com.dalterel.cookies_consent.ccpa.customisation.view.GarteNixCustomisationViewModel", new SwitchingProvider<>(this.selfImpl, 87));
        map.put("com.dalterel.product_details.productDetails.view.ProductDetailsViewModel", new SwitchingProvider<>(this.selfImpl, 100));
        map.put("com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel", new SwitchingProvider<>(this.selfImpl, 101));
        map.put("com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel", new SwitchingProvider<>(this.selfImpl, 102));
        map.put("com.dalterel.account.countrySelection.view.CountrySelectionViewModel", new SwitchingProvider<>(this.selfImpl, 1205));
        map.put("com.dalterel.account.marketingpreferences.view.MarketingPreferencesViewModel", new SwitchingProvider<>(this.selfImpl, 1206));
        // Callers cannot change the returned map: a put on it throws
        // UnsupportedOperationException. The next call builds a separate map with new providers
        // anyway.
        return Collections.unmodifiableMap(map);
    }

    @Override
    public final Map<String, Provider<ViewModel>> viewModelProviders() {
        // Returns the same content as getHiltViewModelMap, rebuilt on this call, for callers that
        // go through the ViewModelComponent side.
        return getHiltViewModelMap();
    }

    /** The dispatcher every view model here works on, as for Welcome and Splash. */
    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher() {
        // Dispatchers.IO as seen from Java. checkNotNullFromProvides throws a NullPointerException
        // if it were null, which is the guard used on the context too.
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }

    /** String lookups over the application context. */
    public final AndroidStringResolver strings() {
        // appModule.a is the context the singleton component was built with. It is checked and
        // then wrapped in a new resolver on every call, so each view model gets its own resolver
        // over the same context.
        Context context = singletonImpl.appModule.a;
        Preconditions.checkNotNullFromProvides(context);
        return new AndroidStringResolver(context);
    }

    /** The filters use case over the filters API and the cached profile (its country and gender). */
    public final app.advancedfilters.AdvancedFiltersUseCaseDefault advancedFiltersUseCase() {
        // Calls filtersRepository afresh. In cases 1401, 1402 and 903, where a
        // FilterUseCaseDefault is also built over filtersRepository, the two filter use cases
        // therefore sit on two separate repository instances.
        return new app.advancedfilters.AdvancedFiltersUseCaseDefault(filtersRepository());
    }

    /** Product details (the product screen, buy options, sizes, related products) over the shop API and the cached profile. */
    public final app.productdetails.ProductDetailsRepositoryDefault productDetailsRepository() {
        // Each call builds a new repository with its own ProductDetailsStoreImpl. Case 100 shares
        // one such repository among all its product use cases, while case 102 builds a second one
        // and does not see what case 100's store holds.
        return new app.productdetails.ProductDetailsRepositoryDefault(singletonImpl.productDetailsApi.get(),
                singletonImpl.userProfileCacheActor.get(), new app.productdetails.ProductDetailsMapper2(singletonImpl.sharedPreferences.get()),
                new app.productdetails.ProductDetailsStoreImpl());
    }

    /**
     * Where buying a buy option leads: the retailer's page (with its predicted revenue), native
     * checkout (its order id and Google Pay readiness) or the size picker.
     */
    public final purchase.GetPurchaseFlowUseCaseDefault purchaseFlow() {
        // The Google Pay readiness check is wired as in case 1303: a JalneTec repository over the
        // singleton's payments client and a new request builder. fensalorConfiguration is passed
        // both to CheckBelreZaStatusUseCaseDefault and as the last argument, and the session
        // manager and preferences come from the singleton.
        return new purchase.GetPurchaseFlowUseCaseDefault(
                new purchase.GetCheckoutOrderIdUseCaseDefault(new app.checkout3.CheckoutRepositoryDefault(singletonImpl.checkoutApi.get())),
                new purchase.GetPredictedRevenuePerLeadUseCaseDefault(new app.productdetails.PredictedRevenueRepositoryDefault(
                        singletonImpl.predictedRevenueApi.get(), new app.productdetails.PredictedRevenueResponseMapperDefault())),
                new purchase.CheckBelreZaStatusUseCaseDefault(singletonImpl.fensalorConfiguration.get(), singletonImpl.userProfileCacheActor.get()),
                singletonImpl.sessionManager.get(),
                new app.product.details.SharedPreferencesStringSupplier(singletonImpl.sharedPreferences.get()),
                new googlepay.IsGooglePayReadyUseCaseDefault(new jalnetec.JalneTecRepositoryDefault(
                        new jalnetec.IsReadyToPayClientImpl(singletonImpl.paymentsClient.get(), new jalnetec.PaymentDataRequestBuilder()))),
                singletonImpl.fensalorConfiguration.get());
    }

    /** Password reset over the reset API. */
    public final login.ResetPasswordUseCaseDefault resetPasswordUseCase() {
        // A new reset repository per call, so cases 10 and 11 each hold their own repository over
        // the same reset password API.
        return new login.ResetPasswordUseCaseDefault(new app.resetpassword.ResetRepositoryDefault(singletonImpl.resetPasswordApi.get()));
    }

    /** The user's own lists over the user lists API. */
    public final app.ugl.UserGeneratedListRepositoryDefault userListsRepository() {
        // Called once in each of cases 1102, 1103 and 1105. Each case shares the result among its
        // own use cases, and the mapper here is separate from the one GetUglUseCaseDefault gets in
        // 1102.
        return new app.ugl.UserGeneratedListRepositoryDefault(singletonImpl.norsaTroApi.get(), new app.ugl.UglMapper());
    }

    /** The native checkout's order, purchase and purchase-state calls over the review API. */
    public final checkout6.ReviewOrderDetailsRepositoryDefault reviewOrderRepository() {
        // The review response mapper parses with a new Gson, and the time provider is the
        // singleton's, as for the other checkout repositories.
        return new checkout6.ReviewOrderDetailsRepositoryDefault(singletonImpl.reviewOrderApi.get(),
                new checkout6.ReviewOrderDetailsResponseMapper(new com.google.gson.Gson()), singletonImpl.timeProvider.get());
    }

    /** Adding a card or a Google Pay payment to the order, over the payment-method API. */
    public final app.payment.PaymentMethodRepositoryDefault paymentMethodRepository() {
        // PaymentMethodResponseMapper.INSTANCE is a Kotlin object, so every payment method
        // repository built here uses that one mapper. Only the repository itself is new per call.
        return new app.payment.PaymentMethodRepositoryDefault(singletonImpl.paymentMethodApi.get(), app.payment.PaymentMethodResponseMapper.INSTANCE);
    }

    public final filter.data.FilterRepositoryDefault filtersRepository() {
        // Backs both advancedFiltersUseCase and every FilterUseCaseDefault built in get. It is new
        // on each call, over the filters API and the cached profile actor.
        return new filter.data.FilterRepositoryDefault(singletonImpl.filtersApi.get(), singletonImpl.userProfileCacheActor.get());
    }

    /**
     * The onboarding steps of one screen: each step's repository works on the step list and step
     * channel that the retained component keeps for that screen.
     */
    public final onboarding.OnboardingStepsRepositoryDefault onboardingRepository() {
        // Read once, so the repository and its step filter are given the same preferences object.
        app.prefs.PreferencesStore preferences = singletonImpl.sharedPreferences.get();
        // The step filter's country and currency provider receives the default locale as it is
        // when this repository is built. The step list and results come from the retained
        // providers that cases 81, 82 and 83 also read.
        return new onboarding.OnboardingStepsRepositoryDefault(singletonImpl.onboardingApi.get(), activityRetainedImpl.feedProvider.get(),
                onboarding.OnboardingStepMapper.INSTANCE, singletonImpl.userProfileCacheActor.get(), preferences,
                new onboarding.DefaultStepFilter(new onboarding.DeviceCountryAndCurrencyProvider(java.util.Locale.getDefault()), preferences),
                activityRetainedImpl.resultsProvider.get());
    }

    public final app.brands.GalleNoRepositoryDefault galleNoRepository() {
        // The recommended brands repository for onboarding case 82. It gets a new
        // BrandCategoryStoreImpl per call and the same two retained providers as
        // onboardingRepository.
        return new app.brands.GalleNoRepositoryDefault(singletonImpl.galleNoApi.get(), new app.brands.BrandCategoryStoreImpl(),
                singletonImpl.userProfileCacheActor.get(), activityRetainedImpl.feedProvider.get(), activityRetainedImpl.resultsProvider.get());
    }

    /** Builds the view model registered under {@code id}. */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Read in get for its singleton, its handle and its helper methods.
         */
        public final AppViewModelComponent component;
        /**
         * Chooses the case in get. It is set from the map entry and never changes.
         */
        public final int id;

        public SwitchingProvider(AppViewModelComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            // Nothing is cached: every get, even on the same provider, builds a whole new graph
            // and view model.
            AppComponent singleton = component.singletonImpl;
            switch (id) {
                case 0:
                    {
                        // The tracker is a new composite, as for the activities. Both social
                        // sign-in use cases work on the one auth repository actor.
                        Context context = singleton.appModule.a;
                        // checkNotNullFromProvides throws a NullPointerException before anything
                        // is built if the context is null; the dispatcher gets the same check
                        // below.
                        Preconditions.checkNotNullFromProvides(context);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        Preconditions.checkNotNullFromProvides(dispatcher);
                        // The cast to T is unchecked under erasure and tests nothing here. The
                        // map's Provider<ViewModel> type is what callers rely on.
                        return (T) new WelcomeViewModel(singleton.createTracker(), new AndroidStringResolver(context),
                                new GoogleSocialAuthUseCaseDefault(singleton.authRepository.get()),
                                new FacebookSocialAuthUseCaseDefault(singleton.authRepository.get()),
                                new CompletedOnboardingUseCaseDefault(singleton.userProfileRepository.get()),
                                singleton.sharedPreferences.get(), new GooglePlayChecker(context), dispatcher);
                    }
                case 1:
                    {
                        // The launcher's view model. The cookie store reads the same session and
                        // device ids as the API headers; links are resolved over retrofitAuth
                        // (case 91) and kept in the process-wide deferred-link storage.
                        Context context = singleton.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        // The api_base_url resource is read from the application context at build
                        // time and given to the cookie store with the session manager and device
                        // id.
                        SessionStore sessionStore = new SessionStore(singleton.sessionManager.get(), singleton.deviceIdProvider.get(),
                                context.getString(com.dalterel.lystapp.R.string.api_base_url));
                        // One tracker instance serves this whole case: the six holders,
                        // GetDeeplinkFromJsonUseCase, the resolver use case and SplashViewModel
                        // all receive this same object. Most other cases instead call
                        // createTracker once per argument.
                        CompositeAnalyticsTracker tracker = singleton.createTracker();
                        GetDeeplinkFromJsonUseCase deeplinkFromJson = new GetDeeplinkFromJsonUseCase(new ListCollector(tracker),
                                new app.deeplink.MarketingParamsSource(tracker), new app.deeplink.DeeplinkResultMapper(tracker),
                                new app.deeplink.BranchParamMapping(tracker), new AtcUtmKeyMap(tracker), new mapping.UglItemMapper(tracker),
                                tracker);
                        // The resolver repository wraps the singleton's deeplinkResolverApi, and
                        // the tracker is the shared one from above.
                        ResolveDeeplinkUseCaseDefault resolveDeeplink = new ResolveDeeplinkUseCaseDefault(
                                new DeeplinkResolverRepository(singleton.deeplinkResolverApi.get()), DeferredDeeplinkStorage.INSTANCE, tracker);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        Preconditions.checkNotNullFromProvides(dispatcher);
                        // The login check reads the singleton's auth repository, the same provider
                        // the welcome and login cases use. The handle is passed last.
                        return (T) new SplashViewModel(new IsUserLoggedInUseCaseDefault(singleton.authRepository.get()), sessionStore,
                                deeplinkFromJson, singleton.config.get(), resolveDeeplink, singleton.fensalorConfiguration.get(), dispatcher,
                                tracker, component.savedStateHandle);
                    }
                case 2:
                    // The search container screen needs only its handle, a tracker and the
                    // dispatcher.
                    return (T) new com.dalterel.search.fennorex.view.viewmodel.FennoRexViewModel(component.savedStateHandle,
                            singleton.createTracker(), component.ioDispatcher());
                case 3:
                    // Cases 3, 4, 1501, 1502 and 1503 take the same five arguments in the same
                    // order: tracker, advancedFiltersUseCase, strings, handle and dispatcher. Each
                    // builds its own use case and repository.
                    return (T) new com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaViewModel(
                            singleton.createTracker(), component.advancedFiltersUseCase(), component.strings(), component.savedStateHandle,
                            component.ioDispatcher());
                case 4:
                    return (T) new com.dalterel.feature_advanced_filters.level_up_filters.view.colors.ColorV1FiltersViewModel(
                            singleton.createTracker(), component.advancedFiltersUseCase(), component.strings(), component.savedStateHandle,
                            component.ioDispatcher());
                // Two filter repositories are built here, one inside advancedFiltersUseCase and
                // one inside FilterUseCaseDefault.
                case 1401:
                    // The size sheet: the feed's filter kinds, then the values of its size kind.
                    return (T) new com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToViewModel(
                            singleton.createTracker(), component.advancedFiltersUseCase(),
                            new app.advancedfilters.FilterUseCaseDefault(component.filtersRepository()), component.strings(),
                            component.savedStateHandle, component.ioDispatcher());
                // The same arguments in the same order as 1401, for the sizesv1 class.
                case 1402:
                    // The size sheet of the new filter UI, from the same filters APIs.
                    return (T) new com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel(
                            singleton.createTracker(), component.advancedFiltersUseCase(),
                            new app.advancedfilters.FilterUseCaseDefault(component.filtersRepository()), component.strings(),
                            component.savedStateHandle, component.ioDispatcher());
                // Unlike 1401 and 1402, no FilterUseCaseDefault is passed, only
                // advancedFiltersUseCase.
                case 1403:
                    // The size sheet with size groups (and_high_level_size_category).
                    return (T) new com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2ViewModel(
                            singleton.createTracker(), component.advancedFiltersUseCase(), component.strings(),
                            component.savedStateHandle, component.ioDispatcher());
                // The repository over searchComponentsApi is wrapped once by the sections use
                // case. The view model takes no handle.
                case 901:
                    // The search landing's sections come from the components API.
                    return (T) new com.dalterel.search.landing.view.viewmodel.ValroToViewModel(
                            new app.search.landing2.GetValroToSectionsUseCaseDefault(new search.landing.ValroToRepositoryDefault(singleton.searchComponentsApi.get())),
                            component.strings(), singleton.createTracker(), component.ioDispatcher());
                // The categories use case wraps one repository over categoriesApi. The view model
                // takes no handle.
                case 902:
                    // The category tree comes from the all-categories API.
                    return (T) new com.dalterel.search.categories.view.viewmodel.CategoriesFilterViewModel(
                            new categories2.GetCategoriesUseCaseDefault(new categories4.CategoriesRepositoryDefault(singleton.categoriesApi.get())),
                            component.strings(), singleton.createTracker(), component.ioDispatcher());
                // The currency use case pairs a currency repository over the cached profile with
                // CurrencyFormatter.INSTANCE, a Kotlin object shared by all. Case 905 builds it
                // the same way. As in 1401, the two filter use cases sit on separate repositories.
                case 903:
                    // The advanced filters: the filter kinds and their values over the filters API,
                    // the currency from the cached profile.
                    return (T) new com.dalterel.feature_advanced_filters.view.FilterViewModel(singleton.createTracker(),
                            new app.advancedfilters.FilterUseCaseDefault(component.filtersRepository()), component.advancedFiltersUseCase(),
                            component.strings(), new app.advancedfilters.CurrencyUseCaseDefault(
                                    new filter.data.CurrencyRepositoryDefault(singleton.userProfileCacheActor.get()), app.util2.CurrencyFormatter.INSTANCE),
                            singleton.fensalorConfiguration.get(), component.ioDispatcher());
                // One repository serves both the search and the recent searches use case, so both
                // read the same profile actor instance.
                case 904: {
                    // Search designers: the autosuggest and recent searches over the search API.
                    searchbrands.SearchBrandsRepositoryDefault repository = new searchbrands.SearchBrandsRepositoryDefault(
                            singleton.searchBrandsApi.get(), singleton.userProfileCacheActor.get());
                    return (T) new com.dalterel.search.searchbrands.view.viewmodel.SearchBrandsViewModel(
                            new search.brands.SearchBrandsUseCaseDefault(repository), new search.brands.GetRecentSearchesUseCaseDefault(repository),
                            component.strings(), component.ioDispatcher(), singleton.createTracker());
                }
                // Here the dispatcher comes before the currency use case, and no
                // advancedFiltersUseCase is passed.
                case 905:
                    // The price sheet: the currency symbol from the cached profile.
                    return (T) new com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel(
                            singleton.createTracker(), component.strings(), component.savedStateHandle, component.ioDispatcher(),
                            new app.advancedfilters.CurrencyUseCaseDefault(
                                    new filter.data.CurrencyRepositoryDefault(singleton.userProfileCacheActor.get()), app.util2.CurrencyFormatter.INSTANCE));
                // One repository backs the three brand use cases, so following a designer and
                // reading the lists go through the same object.
                case 909: {
                    // The designers A to Z and the followed designers, and following one, over the brands API.
                    app.allbrands.data.AllBrandsRepositoryDefault repository = new app.allbrands.data.AllBrandsRepositoryDefault(singleton.allBrandsApi.get());
                    return (T) new com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel(
                            new brand.usecase.GetMyBrandsUseCaseDefault(repository), new brand.usecase.GetAllBrandsUseCaseDefault(repository),
                            new brand.usecase.FollowBrandUseCaseDefault(repository), component.savedStateHandle, component.strings(),
                            singleton.createTracker(), component.ioDispatcher());
                }
                // The category sheet, with the same argument order as cases 3 and 4.
                case 1501:
                    return (T) new com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersViewModel(
                            singleton.createTracker(), component.advancedFiltersUseCase(), component.strings(), component.savedStateHandle,
                            component.ioDispatcher());
                // The brand sheet, with the same argument order as cases 3 and 4.
                case 1502:
                    return (T) new com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersViewModel(
                            singleton.createTracker(), component.advancedFiltersUseCase(), component.strings(), component.savedStateHandle,
                            component.ioDispatcher());
                // The categories v1 sheet, with the same argument order as cases 3 and 4.
                case 1503:
                    return (T) new com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel(
                            singleton.createTracker(), component.advancedFiltersUseCase(), component.strings(), component.savedStateHandle,
                            component.ioDispatcher());
                // The checkout error sheet takes no tracker, only the handle, strings and
                // dispatcher.
                case 5:
                    return (T) new com.dalterel.native_checkout.errorDialog.ErrorBottomSheetViewModel(component.savedStateHandle,
                            component.strings(), component.ioDispatcher());
                // The gallery takes strings, dispatcher and tracker in that order, and no handle.
                case 6:
                    return (T) new com.dalterel.product_details.imageGallery.view.ImageGalleryViewModel(component.strings(),
                            component.ioDispatcher(), singleton.createTracker());
                case 7:
                    // The only case built from a tracker alone.
                    return (T) new com.dalterel.garrebex.master.view.viewmodel.GarreBexViewModel(singleton.createTracker());
                case 8:
                    // The web view model takes no tracker and no handle.
                    return (T) new com.dalterel.feature_webview.view.WebViewViewModel(component.strings(), component.ioDispatcher());
                // The user repository over userApi is new per view model. The completion check
                // reads the singleton's userProfileRepository, as case 0 does.
                case 9:
                    // Sign-in runs on the one auth repository, then reads the profile.
                    return (T) new com.dalterel.login.home.view.LoginViewModel(
                            new login.auth.AuthUseCaseDefault(singleton.authRepository.get(), new app.user4.UserRepositoryDefault(singleton.userApi.get())),
                            new login.auth.CredentialsValidatorDefault(), singleton.createTracker(), component.strings(), component.ioDispatcher(),
                            new CompletedOnboardingUseCaseDefault(singleton.userProfileRepository.get()));
                case 10:
                    // Cases 10 and 11 each call resetPasswordUseCase, so each screen holds its own
                    // reset repository.
                    return (T) new com.dalterel.login.resetPassword.view.ResetPasswordViewModel(new login.EmailValidatorDefault(),
                            component.resetPasswordUseCase(), component.strings(), component.ioDispatcher());
                case 11:
                    return (T) new com.dalterel.login.resetEmailSent.view.ResetEmailSentViewModel(component.resetPasswordUseCase(),
                            component.strings(), component.ioDispatcher());
                case 12:
                    // PaymentResults declares no members, and the view model calls none.
                    return (T) new com.dalterel.feature_google_pay.view.GooglePayViewModel(component.strings(), component.savedStateHandle,
                            component.ioDispatcher(), new googlepay.PaymentResults() {});
                // Locale.getDefault() is read once, at build time, and handed to the sign-up
                // repository.
                case 13:
                    // Registration over the sign-up API, then sign-in on the one auth repository.
                    return (T) new com.dalterel.signup.view.SignupViewModel(
                            new signup.SignupUseCaseDefault(singleton.authRepository.get(),
                                    new signup2.SignupRepositoryDefault(singleton.signupApi.get(), java.util.Locale.getDefault())),
                            new signup.DefaultValidator(), singleton.createTracker(), component.strings(), component.ioDispatcher());
                // singleton.sharedPreferences.get() is called for each of the three
                // preference-based helpers. resetAction comes from the singleton, and the EU
                // country check reads the cached profile actor.
                case 70:
                    // One product feed: its products page by page over the feed API, saving over
                    // the user's products API, the ranking and disclaimer banners by the stored
                    // preferences.
                    return (T) new com.dalterel.core_feeds.view.FeedViewModel(
                            new feed.FeedActionsImpl(singleton.createTracker()), component.strings(),
                            new app.feeds.PinToWishListUseCaseDefault(new app.feed2.PinToWishListRepositoryDefault(
                                    singleton.userProductsApi.get(), singleton.userProfileCacheActor.get())),
                            new app.feeds.LoadFeedProductsUseCaseDefault(new app.feed2.FeedRepositoryDefault(singleton.feedApi.get())),
                            singleton.resetAction.get(),
                            new app.feeds.ClearPreferencesAction(singleton.sharedPreferences.get()),
                            new app.feeds.ShouldDisplayProductRankingInfoUseCaseDefault(singleton.sharedPreferences.get(),
                                    new app.feed2.EuCountryRepositoryDefault(singleton.userProfileCacheActor.get())),
                            new app.feeds.RankingInfoVisibilityDefault(singleton.sharedPreferences.get()),
                            component.savedStateHandle, component.ioDispatcher(), singleton.fensalorConfiguration.get());
                // The follow use case wraps a new BrandRepositoryDefault over brandsApi, the API
                // case 704's repository also uses.
                case 71:
                    // A brand's feed header: follow and unfollow over the brands API.
                    return (T) new com.dalterel.bralafen.searchbrand.SearchBrandFeedViewModel(
                            new app.bralafen.inject.FollowBrandUseCaseDefault(new bs.BrandRepositoryDefault(singleton.brandsApi.get())),
                            component.strings(), singleton.createTracker(), component.ioDispatcher());
                // createTracker is called twice: once for ProductTracker and once for the view
                // model's own tracker. The pin use case is built the same way as in case 701.
                case 72:
                    // The home tab: its sections a page at a time over the home tab API.
                    return (T) new com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel(component.ioDispatcher(),
                            new app.hometab.usecase.HomeItemsUseCaseDefault(new hometab.HomeTabRepositoryDefault(
                                    singleton.homeTabApi.get(), new mapping.HomeItemsMapper())),
                            component.strings(), new result.ResultMapper(),
                            new gallerix.PinToWishListUseCaseDefault(new app.wishlist4.PinToWishListRepositoryDefault(
                                    singleton.wishListBackendApi.get(), singleton.userProfileCacheActor.get())),
                            new app.tracking3.ProductTracker(singleton.createTracker()), singleton.createTracker());
                // fensalorConfiguration goes to the user use case, the view model and the toolbar
                // provider. deeplinkHandler, resetDueCheck and notificationsCountRepository come
                // from the singleton.
                case 73:
                    // The home screen: the user's profile over the profile API, the day's notifications count,
                    // the toolbar by destination.
                    return (T) new com.dalterel.home.view.viewmodel.HomeViewModel(
                            new app.user2.GetUserUseCaseDefault(new home.repository.HomeRepositoryDefault(singleton.homeApi.get(),
                                    singleton.sharedPreferences.get(), singleton.userProfileCacheActor.get()),
                                    singleton.sharedPreferences.get(), singleton.fensalorConfiguration.get()),
                            singleton.deeplinkHandler.get(), singleton.createTracker(), component.ioDispatcher(),
                            singleton.fensalorConfiguration.get(),
                            new notifications.GetNotificationsCountUseCaseDefault(singleton.notificationsCountRepository.get()),
                            singleton.sharedPreferences.get(), singleton.resetDueCheck.get(),
                            new app.toolbar.HomeToolbarConfigProviderDefault(singleton.fensalorConfiguration.get()));
                // The details repository and the related-products repository each get their own
                // DiscoveryDetailsMapper, and each result mapper is new.
                case 701:
                    // A discovery's details (a home tab story): its cards, then its related products a page
                    // at a time, over the discovery APIs; saving a card pins the product.
                    return (T) new com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel(component.ioDispatcher(),
                            component.strings(),
                            new discovery.usecase.GetDiscoveryDetailsUseCaseDefault(new home.discovery.data.DiscoveryDetailsRepositoryDefault(
                                    singleton.userListsApi.get(), new discoverydetails.DiscoveryDetailsMapper()),
                                    new discovery.mapper.DiscoveryDetailsResultMapper()),
                            new discovery.usecase.GetDiscoveryRelatedProductsFeedUseCaseDefault(
                                    new home.discovery.data.DiscoveryDetailsRelatedProductsRepositoryDefault(
                                            singleton.userListRelatedProductsApi.get(), new discoverydetails.DiscoveryDetailsMapper()),
                                    new discovery.mapper.DiscoveryRelatedProductResultMapper()),
                            new discoveryrepository.DiscoveryRepository(), new productmapping.DiscoverProductMapper(),
                            component.savedStateHandle,
                            new gallerix.PinToWishListUseCaseDefault(new app.wishlist4.PinToWishListRepositoryDefault(
                                    singleton.wishListBackendApi.get(), singleton.userProfileCacheActor.get())),
                            new analytics.RedesignAnalyticsTracker(singleton.createTracker()));
                // Cases 702 and 703 are built identically apart from the view model class.
                // BrandInitials.INSTANCE is a shared Kotlin object.
                case 702:
                    // New In: the rail of the brands the user follows, over the follows API.
                    return (T) new com.dalterel.bralafen.sales.new_in.view.NewInViewModel(
                            new follow.brands.GetFollowedBrandsUseCaseDefault(
                                    new app.following.data.FollowingBrandsRepositoryDefault(singleton.followingBrandsApi.get())),
                            app.brand.BrandInitials.INSTANCE, singleton.createTracker(), component.strings(), component.ioDispatcher());
                // The five add-brand use cases all share the one repository built here.
                case 704: {
                    // Add brand (from New In's and Sales' rails): the recommended designers, their search
                    // and follows over the brands API; one in-memory store per screen.
                    addbrand.data.BrandsRepositoryDefault repository = new addbrand.data.BrandsRepositoryDefault(
                            singleton.brandsApi.get(), new addbrand.data.FollowedBrandsStoreImpl(), singleton.userProfileCacheActor.get());
                    return (T) new com.dalterel.bralafen.sales.add_brand.view.AddBrandViewModel(
                            new addbrand.business.SearchBrandsUseCaseDefault(repository), new addbrand.business.GetBrandsUseCaseDefault(repository),
                            new addbrand.business.GetNestedBrandsUseCaseDefault(repository),
                            new addbrand.business.GetMoreLikeThisBrandsUseCaseDefault(repository),
                            new addbrand.business.AddBrandFollowUseCaseDefault(repository), app.brand.BrandInitials.INSTANCE,
                            singleton.createTracker(), component.strings(), component.ioDispatcher());
                }
                case 703:
                    // Sales: the same rail of followed brands, over the follows API.
                    return (T) new com.dalterel.bralafen.sales.sales_feed.view.SalesViewModel(
                            new follow.brands.GetFollowedBrandsUseCaseDefault(
                                    new app.following.data.FollowingBrandsRepositoryDefault(singleton.followingBrandsApi.get())),
                            app.brand.BrandInitials.INSTANCE, singleton.createTracker(), component.strings(), component.ioDispatcher());
                // The count repository comes from the singleton's notificationsCountRepository
                // provider, which cases 73 and 802 also read.
                case 801:
                    // The notifications list: the user's alerts over the notifications API; seeing them
                    // resets the unseen count.
                    return (T) new com.dalterel.notifications.view.NotificationsViewModel(
                            new app.notifications3.GetNotificationsUseCaseDefault(
                                    new notifications5.NotificationsRepositoryDefault(singleton.notificationsApi.get())),
                            component.strings(), singleton.createTracker(), singleton.notificationsCountRepository.get(),
                            singleton.sharedPreferences.get(), component.ioDispatcher(), component.savedStateHandle);
                // resetAction and resetDueCheck come from the singleton, as resetAction does in
                // case 70 and resetDueCheck in case 73. The handle is passed last.
                case 802:
                    // The grouped notifications overlay on home: the user's alerts over the pop-ups API, grouped
                    // by date; dismissing it hides it for the day.
                    return (T) new com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel(
                            component.ioDispatcher(), new notifications4.GetNotificationsOverlayUseCaseDefault(
                                    new notifications6.NotificationsOverlayRepositoryDefault(singleton.popUpsApi.get())),
                            new notifications.GetNotificationsCountUseCaseDefault(singleton.notificationsCountRepository.get()),
                            new notifications2.NotificationAnalytics(singleton.createTracker()), singleton.sharedPreferences.get(),
                            component.strings(), singleton.fensalorConfiguration.get(), singleton.resetAction.get(),
                            singleton.resetDueCheck.get(), component.savedStateHandle);
                // The use case takes a new repository over myListsApi together with the
                // singleton's purchaseAuthenticationApi.
                case 1101:
                    // The lists page: the user's lists, a page at a time, over the my-lists API.
                    return (T) new com.dalterel.garrebex.norsatro.view.viewmodel.NorsaTroViewModel(
                            new norsatro.GetNorsaTroUseCaseDefault(new app.norsatro.NorsaTroRepositoryDefault(singleton.myListsApi.get()),
                                    singleton.purchaseAuthenticationApi.get()),
                            component.strings(), new app.feed.scroll.UserGeneratedListMapper(), component.ioDispatcher());
                case 1102:
                    {
                        // The save-to-list sheet: the user's lists for one product, and adding it to or
                        // taking it out of a list, over the user lists API.
                        app.ugl.UglApi lists = component.userListsRepository();
                        // Built the same way as in case 1, from the session manager, device id and
                        // api_base_url.
                        SessionStore sessionStore = new SessionStore(singleton.sessionManager.get(), singleton.deviceIdProvider.get(),
                                singleton.appModule.a.getString(com.dalterel.lystapp.R.string.api_base_url));
                        return (T) new com.dalterel.user_generated_list.view.SaveUglBottomSheetViewModel(component.ioDispatcher(),
                                component.savedStateHandle, new app.ugl.feed.GetUglUseCaseDefault(lists, new app.ugl.UglMapper()),
                                new app.ugl.feed.UpdateUglProductUseCaseDefault(lists), sessionStore, component.strings(),
                                singleton.createTracker());
                    }
                // The create use case gets its own user lists repository, and the name validator
                // is new and takes no arguments.
                case 1103:
                    // Naming a new list for a product.
                    return (T) new com.dalterel.user_generated_list.view.CreateUglViewModel(
                            new app.ugl.feed.CreateUglListUseCaseDefault(component.userListsRepository()), component.strings(),
                            component.savedStateHandle, new app.ugl.feed.ValidateUglNameUseCaseDefault(), component.ioDispatcher(),
                            singleton.createTracker());
                case 1104:
                    {
                        // The wishlist page: the saved products and the related ones below them, over the
                        // wishlist API; saving and unsaving over the user's products API.
                        wishlist3.WishlistRepositoryDefault wishlist = new wishlist3.WishlistRepositoryDefault(singleton.wishlistApi.get(),
                                new wishlist.mapper.AddressMapper());
                        return (T) new com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel(component.ioDispatcher(),
                                new wishlist5.GetWishlistUseCaseDefault(wishlist, new app.util.AppHelpers()),
                                new wishlist5.GetWishlistRelatedProductsUseCaseDefault(wishlist, new app.util.AppHelpers()),
                                new app.wishlist.usecase.PinToWishlistUseCaseDefault(new jaldenix.PinToWishlistRepositoryDefault(
                                        singleton.listProductsApi.get(), singleton.userProfileCacheActor.get())),
                                new app.support.checks.CommonUtils(), component.strings(), new wishlist.presenter.WishlistPresenter(singleton.createTracker()),
                                component.savedStateHandle, singleton.fensalorConfiguration.get());
                    }
                case 1105:
                    {
                        // A user list's feed: its products a page at a time, then the related ones, over the
                        // user lists API; deleting the list; saving a product over the wishlist pin API.
                        app.ugl.UglApi lists = component.userListsRepository();
                        return (T) new com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel(
                                new app.ugl.feed.GetUglFeedDetailUseCaseDefault(lists),
                                new app.ugl.feed.GetUglRelatedProductsFeedDetailUseCaseDefault(lists),
                                new app.ugl.feed.DeleteUglUseCaseDefault(lists),
                                new wishlist.PinToWishListUseCaseDefault(new app.wishlist6.PinToWishListRepositoryDefault(
                                        singleton.wishListPinApi.get(), singleton.userProfileCacheActor.get())),
                                new app.ugl.feed.GetInformationBannerUseCaseDefault(singleton.sharedPreferences.get()),
                                new app.ugl.feed.CloseInformationBannerUseCaseDefault(singleton.sharedPreferences.get()),
                                component.strings(), component.savedStateHandle, component.ioDispatcher(), singleton.createTracker());
                    }
                // All seven ids fall through to one delegate. A new account id needs a label here,
                // a case in AccountViewModels and a map entry.
                case 1200:
                case 1201:
                case 1202:
                case 1203:
                case 1204:
                case 1205:
                case 1206:
                    // The account screens' view models (AccountViewModels).
                    return (T) AccountViewModels.create(component, id);
                // Each address form builds its own repository with a new Gson, a strings resolver
                // and the singleton's time provider. Its get and post use cases share it.
                case 1305:
                    {
                        // The UK address form: the order's addresses read and sent over the shipping address API.
                        app.shipping.ShippingAddressRepositoryDefault repository = new app.shipping.ShippingAddressRepositoryDefault(
                                singleton.shippingAddressApi.get(), new com.google.gson.Gson(), component.strings(), singleton.timeProvider.get());
                        return (T) new com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel(component.ioDispatcher(),
                                new app.shippingaddress.ShippingAddressValidator(component.strings()), component.strings(), component.savedStateHandle,
                                new checkout.shipping.GetShippingAddressUseCaseDefault(repository, new app.util.AppHelpers()),
                                new checkout.shipping.PostShippingAddressUseCaseDefault(repository), new checkout.mapper.ShippingAddressFormMapper(),
                                new app.shippingaddress.UpdatedAddressFieldsVisibilityUseCase(singleton.fensalorConfiguration.get()),
                                new checkout.shipping.AddressAnalyticsTracker(singleton.createTracker()));
                    }
                case 1308:
                    {
                        // The US address form: as the UK one, with the state picker's codes and its focus moves.
                        app.shipping.ShippingAddressRepositoryDefault repository = new app.shipping.ShippingAddressRepositoryDefault(
                                singleton.shippingAddressApi.get(), new com.google.gson.Gson(), component.strings(), singleton.timeProvider.get());
                        // This one tracker object is passed twice, in two separate positions of
                        // the constructor.
                        checkout.shipping.AddressAnalyticsTracker tracker = new checkout.shipping.AddressAnalyticsTracker(singleton.createTracker());
                        return (T) new com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel(component.ioDispatcher(),
                                new belreza.address.form.ShippingAddressValidator(new states.StateCodes(), component.strings()), component.strings(),
                                component.savedStateHandle, new checkout.shipping.GetShippingAddressUseCaseDefault(repository, new app.util.AppHelpers()),
                                new checkout.shipping.PostShippingAddressUseCaseDefault(repository), tracker,
                                new belreza.address.form.UpdatedAddressFieldsVisibilityUseCase(singleton.fensalorConfiguration.get()), tracker,
                                new checkout.mapper.ShippingAddressFormMapper(), new belreza.address.form.FocusNextReducer());
                    }
                case 1306:
                    {
                        // The address search over the app's sample address search.
                        app.address.FakeAddressSearch search = new app.address.FakeAddressSearch(singleton.searchAddressApi.get(), new common.AddressSearchDependency());
                        // The single search object backs both find use cases and the retriever.
                        return (T) new com.dalterel.native_checkout.address.search.view.SearchAddressViewModel(component.ioDispatcher(), component.strings(),
                                new address.FindAddressByQueryUseCaseDefault(search), new address.FindAddressByContainerIdUseCaseDefault(search),
                                new mapping.AddressMapper(), new address.AddressRetriever(search));
                    }
                // Retrofit's create builds a new PurchaseAuthenticationApi proxy over the
                // singleton's apiRetrofit each time this case runs.
                case 1307:
                    {
                        // The purchase authentication step: the purchase's state polled over the purchase status endpoint.
                        app.checkout.purchase.PurchaseAuthenticationRepositoryDefault repository = new app.checkout.purchase.PurchaseAuthenticationRepositoryDefault(
                                singleton.apiRetrofit.get().create(app.checkout.purchase.PurchaseAuthenticationApi.class), singleton.timeProvider.get(),
                                new app.checkout.purchase.PurchaseStatusResponseMapper(new com.google.gson.Gson()));
                        // Both purchase use cases read the one repository built above.
                        return (T) new com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationViewModel(component.strings(),
                                component.ioDispatcher(), component.savedStateHandle,
                                new app.purchase.GetPurchaseAuthenticationStateUseCaseDefault(repository),
                                new app.purchase.GetPurchaseStateUseCaseDefault(repository), new app.purchase.PurchaseStateTracker(singleton.createTracker()));
                    }
                // mapper.PaymentDetail takes the strings resolver. The tracker is wrapped in
                // PurchaseStateTracker, as in cases 1302 and 1307.
                case 1304:
                    // The placed order's outcome over the outcome API.
                    return (T) new com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeViewModel(component.ioDispatcher(),
                            component.savedStateHandle, component.strings(),
                            new app.productsummary.DefaultGetOrderOutcomeUseCase(new order.OrderOutcomeRepositoryDefault(singleton.orderOutcomeApi.get())),
                            new mapper.PaymentDetail(component.strings()), new app.purchase.PurchaseStateTracker(singleton.createTracker()));
                case 1303:
                    {
                        // The order's payment options, a card added through the card client, or Google Pay chosen.
                        app.payment.PaymentMethodRepositoryDefault payments = component.paymentMethodRepository();
                        // cards wraps the singleton's stripe client. Both card use cases pair it
                        // with the same payments repository, which the options use case and the
                        // GPay selector also use.
                        app.payment.StripeRepositoryDefault cards = new app.payment.StripeRepositoryDefault(singleton.stripe.get());
                        // One coroutine at a time, in the order launched: each form edit reads the whole state and writes it back.
                        return (T) new com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel(component.ioDispatcher().limitedParallelism(1),
                                singleton.appModule.a.getResources(), component.savedStateHandle,
                                new checkout2.GetPaymentOptionsUseCaseDefault(singleton.fensalorConfiguration.get(),
                                        new googlepay.IsGooglePayReadyUseCaseDefault(new jalnetec.JalneTecRepositoryDefault(
                                                new jalnetec.IsReadyToPayClientImpl(singleton.paymentsClient.get(), new jalnetec.PaymentDataRequestBuilder()))),
                                        payments),
                                new checkout2.AddPaymentMethodUseCaseDefault(new checkout2.AddCardPaymentIntentUseCaseDefault(cards, payments),
                                        new checkout2.AddCardTokenUseCaseDefault(cards, payments)),
                                new checkout2.GPayPaymentMethodSelector(payments));
                    }
                // One delivery repository backs the summary and submit use cases. Its response
                // mapper gets the strings resolver and a new Gson.
                case 1302:
                    {
                        // The delivery methods of the order and the chosen one, over the delivery API.
                        checkout.DeliveryMethodRepositoryDefault repository = new checkout.DeliveryMethodRepositoryDefault(
                                singleton.deliveryMethodApi.get(),
                                new checkout.GetDeliveryMethodResponseMapper(component.strings(), new com.google.gson.Gson()),
                                singleton.timeProvider.get());
                        return (T) new com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodViewModel(component.ioDispatcher(),
                                component.strings(), component.savedStateHandle,
                                new checkout.delivery.GetProductSummaryUseCaseDefault(repository, new cc.ProductSummaryAnalytics()),
                                new checkout.delivery.SubmitDeliveryMethodUseCaseDefault(repository),
                                new formatting.DeliveryFormatter(component.strings()),
                                new app.purchase.PurchaseStateTracker(singleton.createTracker()));
                    }
                case 1309:
                    {
                        // The web checkout of one item: its cart and checkout session, then the payment the page reports.
                        checkout4.CheckoutRepositoryDefault repository = new checkout4.CheckoutRepositoryDefault(
                                singleton.checkoutRestApi.get(), singleton.userProfileCacheActor.get());
                        // One checkout repository, over checkoutRestApi and the cached profile, is
                        // shared by the start and payment use cases.
                        return (T) new com.dalterel.checkout.view.checkout.CheckoutViewModel(
                                new checkout3.StartCheckoutUseCaseDefault(repository), new checkout3.CheckoutPaymentUseCaseDefault(repository),
                                new checkout3.JsonUrlCheckerImpl(), component.strings(),
                                new checkout3.CheckoutAnalyticsTracker(singleton.createTracker()), component.ioDispatcher());
                    }
                case 1301:
                    {
                        // The native checkout's review of one order, named by the "checkoutOrderId" argument.
                        checkout6.ReviewOrderDetailsRepositoryDefault repository = component.reviewOrderRepository();
                        // confirmPurchase is shared: the view model gets it directly, and both the
                        // token and intent Google Pay confirmations call into it.
                        checkout5.ConfirmPurchaseUseCaseDefault confirmPurchase = new checkout5.ConfirmPurchaseUseCaseDefault(repository);
                        // A second payment method repository, shared by the token and intent
                        // paths. The intent path also gets a new Stripe repository.
                        app.payment.PaymentMethodRepositoryDefault payments = component.paymentMethodRepository();
                        // The token path encodes with java.util.Base64's standard encoder, wrapped
                        // in Base64Encoder. The user's country comes from the cached profile
                        // through a CountryMapper.
                        return (T) new com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel(component.ioDispatcher(),
                                component.strings(), component.savedStateHandle,
                                new app.checkout.review.ReviewOrderUiFactory(component.strings(), new jalnetec.CardIconMapperImpl()),
                                new checkout5.GetOrderDetailsUseCaseDefault(repository, new app.util.AppHelpers()), confirmPurchase,
                                new checkout5.PurchaseStateUseCaseDefault(repository),
                                new checkout5.UserCountryUseCaseDefault(new checkout6.UserCountryRepositoryDefault(
                                        singleton.userProfileCacheActor.get(), new states.CountryMapper())),
                                new checkout5.PaymentOutcomeHandler(singleton.createTracker()),
                                new checkout5.ConfirmPurchaseGPayUseCaseDefault(
                                        new checkout5.ConfirmPurchaseGPayTokenUseCaseDefault(payments, confirmPurchase,
                                                new checkout5.Base64Encoder(java.util.Base64.getEncoder())),
                                        new checkout5.ConfirmPurchaseGPayIntentUseCaseDefault(
                                                new app.payment.StripeRepositoryDefault(singleton.stripe.get()), payments, confirmPurchase)),
                                new checkout5.SharedPreferenceWriter(singleton.sharedPreferences.get()));
                    }
                case 80:
                    {
                        // This one steps repository is passed to four use cases and to the view
                        // model itself, so all of them see the same step list.
                        onboarding.OnboardingStepsRepositoryDefault repository = component.onboardingRepository();
                        return (T) new com.dalterel.onboarding.activity.view.OnboardingActivityViewModel(singleton.appModule.a,
                                new app.onboarding.NavigationFlowUseCaseImpl(repository),
                                new app.onboarding.NextOnboardingStepUseCaseImpl(repository, singleton.sharedPreferences.get(),
                                        singleton.fensalorConfiguration.get()),
                                repository, new app.onboarding.RefreshRepositoryUseCaseImpl(repository), component.ioDispatcher(),
                                new app.onboarding2.CompletedOnboardingUseCaseDefault(repository),
                                component.savedStateHandle);
                    }
                case 81:
                    // Unlike the account gender screen (1201), this gender repository also takes
                    // the two retained providers, tying the choice to the onboarding steps.
                    return (T) new com.dalterel.onboarding.gender_selection.view.GenderSelectionViewModel(
                            new onboarding.gender.SetGenderUseCaseDefault(new onboarding.gender2.GenderRepositoryDefault(
                                    component.activityRetainedImpl.feedProvider.get(), singleton.genderRestApi.get(),
                                    component.activityRetainedImpl.resultsProvider.get(), singleton.userProfileCacheActor.get())),
                            singleton.createTracker(), component.strings(), component.ioDispatcher());
                case 82:
                    {
                        app.brands.GalleNoRepositoryDefault repository = component.galleNoRepository();
                        // Six use cases share galleNoRepository's result, and the tracker is
                        // wrapped in GalleNoTrackerDefault.
                        return (T) new com.dalterel.onboarding.recommended_brands.view.GalleNoViewModel(
                                new galleno.SearchBrandsUseCaseDefault(repository), new galleno.GetGalleNoUseCaseDefault(repository),
                                new galleno.GetNestedBrandsUseCaseDefault(repository), new galleno.GetMoreLikeThisBrandsUseCaseDefault(repository),
                                new galleno.FollowBrandUseCaseDefault(repository), new galleno.NextButtonClickedUseCaseDefault(repository),
                                new galleno.GalleNoTrackerDefault(singleton.createTracker()), component.strings(), component.ioDispatcher());
                    }
                case 83:
                    {
                        // The marketing emails repository takes the retained providers, like the
                        // other onboarding steps, and backs both use cases.
                        zaltazo.ZaltaZoRepositoryDefault repository = new zaltazo.ZaltaZoRepositoryDefault(singleton.zaltaZoApi.get(),
                                component.activityRetainedImpl.feedProvider.get(), component.activityRetainedImpl.resultsProvider.get());
                        return (T) new com.dalterel.onboarding.marketing_emails.view.MarketingEmailsViewModel(
                                new onboarding3.SetZaltaZoPreferenceUseCaseDefault(repository),
                                new onboarding3.UpdateMarketingPushUseCaseDefault(repository), singleton.createTracker(), component.strings(),
                                component.ioDispatcher());
                    }
                case 84:
                    // The GDPR consent is saved through a preferences-backed repository, and
                    // sdkPermissionsManager comes from the singleton.
                    return (T) new com.dalterel.cookies_consent.gdpr.main.view.CookiesConsentViewModel(component.strings(),
                            singleton.createTracker(), new consent2.SaveCookiesConsentUseCaseDefault(
                                    new app.consent2.SharedPreferencesConsentRepository(singleton.sharedPreferences.get())),
                            component.ioDispatcher(), singleton.sdkPermissionsManager.get());
                case 85:
                    {
                        // One repository shared by the read use case and the save use case.
                        app.consent2.SharedPreferencesConsentRepository repository =
                                new app.consent2.SharedPreferencesConsentRepository(singleton.sharedPreferences.get());
                        return (T) new com.dalterel.cookies_consent.gdpr.customisation.view.CookiesConsentCustomisationViewModel(
                                singleton.createTracker(), new app.cookies.consent.GetCookiesConsentCustomisationUseCaseDefault(repository),
                                new consent2.SaveCookiesConsentUseCaseDefault(repository), singleton.sdkPermissionsManager.get(),
                                component.ioDispatcher());
                    }
                case 86:
                    // This CCPA screen gets no dispatcher and no permissions manager, unlike its
                    // customisation screen (87).
                    return (T) new com.dalterel.cookies_consent.ccpa.main.view.GarteNixViewModel(singleton.createTracker(),
                            new consent.SaveCookiesConsentUseCaseDefault(new privacy.PrivacyRepositoryImpl(singleton.sharedPreferences.get())));
                case 87:
                    {
                        // One privacy repository shared by the read use case and the save use
                        // case.
                        privacy.PrivacyRepositoryImpl repository = new privacy.PrivacyRepositoryImpl(singleton.sharedPreferences.get());
                        return (T) new com.dalterel.cookies_consent.ccpa.customisation.view.GarteNixCustomisationViewModel(
                                singleton.createTracker(), new cookies.ccpa.GetCcpaPreferenceUseCase(repository),
                                new consent.SaveCookiesConsentUseCaseDefault(repository), singleton.sdkPermissionsManager.get(),
                                component.ioDispatcher());
                    }
                case 100: {
                    // Product details over one product details repository (the product screen, its
                    // buy options and related products), the wishlist, Branch links and the
                    // purchase flow.
                    app.productdetails.ProductDetailsRepositoryDefault repository = component.productDetailsRepository();
                    // One wishlist repository backs the pin, create-notification and
                    // delete-notification use cases.
                    app.gallerix.PinToWishListRepositoryDefault wishlist = new app.gallerix.PinToWishListRepositoryDefault(
                            singleton.pinToWishListApi.get(), singleton.userProfileCacheActor.get());
                    return (T) new com.dalterel.product_details.productDetails.view.ProductDetailsViewModel(component.ioDispatcher(),
                            new product.ProductDetailsTracker(singleton.createTracker()), component.strings(),
                            new app.product.details.GetProductDetailsUseCaseDefault(repository),
                            new app.product.details.BestBuyOptionUseCaseDefault(repository),
                            new app.product.details.GetSizeSchemaUseCaseDefault(repository),
                            new wishlist4.PinToWishListUseCaseDefault(wishlist),
                            new wishlist4.CreateWishlistNotificationUseCaseDefault(wishlist),
                            new wishlist4.DeleteWishlistNotificationUseCaseDefault(wishlist),
                            component.savedStateHandle,
                            new app.productdetails2.BranchShareLinkCreator(singleton.appModule.a),
                            component.purchaseFlow(),
                            new app.product.details.MoreLikeThisProductsUseCaseDefault(repository),
                            new app.product.details.UpdateMarketingPushUseCaseDefault(repository));
                }
                case 101:
                    // The size picker sheet over the sizes product details hands it.
                    return (T) new com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel(component.savedStateHandle,
                            singleton.createTracker(), component.ioDispatcher());
                case 102: {
                    // All stores: the product's buy options from every retailer, over the product
                    // details repository, with product details' size schemas and purchase flow.
                    app.productdetails.ProductDetailsRepositoryDefault repository = component.productDetailsRepository();
                    // A second ProductDetailsRepositoryDefault, separate from case 100's, with its
                    // own purchase flow. The ticker comes from the singleton.
                    return (T) new com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel(
                            new app.comparison.multibuy.GetMultiBuyOptionsUseCaseDefault(repository),
                            new app.product.details.AnalyticsTracker(singleton.createTracker()),
                            new app.product.details.GetSizeSchemaUseCaseDefault(repository), component.savedStateHandle,
                            component.strings(), component.purchaseFlow(), singleton.ticker.get(), component.ioDispatcher());
                }
                default:
                    // Reached only for an id with no case. Every id in getHiltViewModelMap has
                    // one, so this throws only for a provider built elsewhere with another id.
                    throw new AssertionError(id);
            }
        }
    }
}
