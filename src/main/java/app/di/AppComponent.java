/*
 * Assembles the application-wide object graph by hand, in the shape of a Dagger component. Every
 * dependency is a Provider field whose value comes from one numbered case in
 * SwitchingProvider.get, and each case pulls its own inputs from the other fields of the same
 * AppComponent, so objects are built on first demand along their dependency chains. Two Retrofit
 * stacks share one base-URL resource: apiRetrofit runs on a client that has
 * AuthorizationInterceptor, and retrofitAuth runs on a client without it, which lets the auth
 * repository fetch tokens without depending on itself. The inject methods fill App and
 * ShareIntentReceiver fields, createTracker assembles a fresh composite analytics tracker on each
 * call, and the two builder methods hand this component to child holders.
 */
package app.di;

import android.app.Application;
import android.content.Context;


import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.gson.Gson;
import com.dalterel.lystapp.App;
import com.dalterel.product_details.productDetails.view.ShareIntentReceiver;
import com.dalterel.tracker.common.ProcessLifecycleObserver;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import app.advertising.AdvertisingIdFlag;
import app.tracking.AmplitudeTracker;
import app.analytics2.AnalyticsTracker;
import app.analytics2.CompositeAnalyticsTracker;
import app.auth2.AuthApi;
import app.auth2.AuthRepository;
import app.auth2.AuthRepositoryActor;
import app.auth2.AuthRepositoryDefault;
import app.auth2.AuthTokenSource;
import app.auth3.AuthorizationInterceptor;
import tracker.branch.TrackerBranch;
import app.brand.BrandInitials;
import addbrand.data.BrandApiService;
import categories3.CategoriesApi;
import app.checkout3.CheckoutApi;
import checkout4.CartService;
import app.configuration.ConfigurationApi;
import app.configuration.ConfigurationCache;
import app.configuration.ConfigurationFileCache;
import app.configuration.ConfigurationMapper;
import app.configuration.ConfigurationRepository;
import app.configuration.ConfigurationRepositoryDefault;
import app.country.CountryApi;
import app.analytics3.CrashlyticsAnalyticsTracker;
import app.feeds.ResetAction;
import notifications.ResetDueCheck;
import notifications.SameDayResetCheck;
import notifications.StoreCurrentDayAction;
import datalake.DataLakeTracker;
import deeplink.data.DeeplinkApi;
import deeplink.data.DeferredDeeplinkStorage;
import checkout.CheckoutDeliveryApi;
import app.device2.DeviceIdActor;
import app.device2.DeviceIdDependencies;
import app.device2.DeviceIdFetcher;
import app.device2.DeviceIdStore;
import app.device2.GoogleAdvertisingIdProvider;
import errortracking.ErrorTracker;
import analytics3.EventTracker;
import app.facebook.FacebookCallbackHolder;
import analytics.events.FacebookAnalyticsTracker;
import app.feed2.FeedApi;
import app.feed2.UserProductsApi;
import filter.data.FiltersService;
import app.following.data.FollowingBrandsApi;
import app.gender.GenderApi;
import signin.ResultMapper;
import fensalor.config.FeatureFlagQuery;
import fensalor.config.FensalorConfigurationActor;
import fensalor.config.FensalorRepository;
import profile.ProfileApi;
import quavotix.api.ListsScreenApi;
import identifier.IdProvider;
import identifier.RandomIdProvider;
import network.http.DeviceInfoInterceptor;
import network.http.ScreenViewIdInterceptor;
import network.http.ClientHeaderInterceptor;
import products.ProductsApi;
import logout.LogoutHandler;
import zaltazo.ZaltaZoApi;
import app.marketing.MarketingPreferencesApi;
import app.mylists.MyListsApi;
import notifications5.NotificationsApi;
import notificationscount.NotificationsCountApi;
import notificationscount.NotificationsCountRepository;
import notificationscount.NotificationsCountSource;
import onboarding.OnboardingApi;
import app.api.OrderDetailsApi;
import app.orderhistory.network.OrderHistoryApi;
import order.OrderOutcomeApi;
import app.payment.PaymentMethodApi;
import app.legal.SdkPermissionsManager;
import app.gallerix.PinToWishListApi;
import home.alerts.PopUpsApi;
import app.prefs.PreferencesStore;
import app.prefs.SharedPreferencesStore;
import api.model.PredictedRevenueApi;
import api.model.ShopApi;
import user.profilecache.UserProfileCacheActor;
import app.checkout.purchase.PurchaseStatusService;
import kotlinx.coroutines.Dispatchers;
import app.resetpassword.ResetPasswordApi;
import app.address.SearchAddressApi;
import bralafen.api.SearchApi;
import searchfeed.SearchFeedApi;
import app.rest.api.ValroToApi;
import app.session.SessionIdProvider;
import app.session.SessionController;
import app.session.SessionManager2;
import app.session.SessionState;
import app.session.SessionStorage;
import session.SessionFileCache;
import session.SessionWriter;
import app.shipping.ShippingAddressApi;
import signup2.SignupApi;
import app.auth4.SocialAuthRepositoryDefault;
import app.auth4.SocialAuthService;
import app.allstores.Ticker;
import app.allstores.TickerDefault;
import app.util2.SystemTimeSource;
import app.util2.TimeSource;
import auth.AuthTokenStore;
import app.user4.UserApi;
import app.ugl.UserGeneratedListApi;
import app.userlists.api.UserListRelatedProductsApi;
import app.userlists.api.UserListApi;
import app.user3.FileUserProfileStore;
import app.user3.UserProfileApi;
import app.user3.UserProfileCacheWrapper;
import app.user3.UserProfileRepository;
import app.user3.UserDetailsRepositoryDefault;
import app.user3.UserProfileStore;
import wishlist.api.WishlistApi;
import api.products.ProductApi;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Root component for the application scope. Each Provider field holds the provider for one
 * dependency, and its SwitchingProvider case id is the number passed in the constructor. Child
 * scopes are built from this instance through retainedComponentBuilder and serviceComponentBuilder.
 */
public final class AppComponent extends SingletonComponent {
    /**
     * The same object as this. The two builder methods pass it to the child holders they create,
     * so every child reads its parent dependencies from these fields.
     */
    public final AppComponent self = this;
    /**
     * Its field a is read as the application Context by each case that needs one. Cases 23 and 33
     * also cast that same object to LogoutHandler and Application, so it must be both.
     */
    public final kv.a_2 appModule;
    public final Object gsonModule;
    /**
     * Every Provider field is null until the constructor assigns it. SwitchingProvider.get reads
     * the fields through its component reference, so no provider may be asked for a value before
     * construction finishes.
     */
    public Provider<UserProfileStore> userProfileFileCache;
    public Provider<TimeSource> timeProvider;
    public Provider<UserProfileCacheWrapper> userProfileCache;
    public Provider<Interceptor> chuckerInterceptor;
    public Provider<Interceptor> loggingInterceptor;
    public Provider<Interceptor> versionInterceptor;
    public Provider<SessionStorage> sessionInfoFileStorage;
    public Provider<IdProvider> uuidGenerator;
    public Provider<SessionManager2> sessionManager;
    public Provider<DeviceIdStore> deviceIdStore;
    public Provider<DeviceIdActor> deviceIdProvider;
    public Provider<Interceptor> deviceInfoInterceptor;
    /**
     * Built by case 14, the client without AuthorizationInterceptor. App also receives this client
     * as its okHttpClient.
     */
    public Provider<OkHttpClient> authHttpClient;
    public Provider<Retrofit> retrofitAuth;
    public Provider<AuthApi> authRestApi;
    public Provider<SocialAuthService> socialAuthApi;
    /**
     * Holds the AuthRepositoryActor from case 11. Case 10 reads it as AuthTokenSource and case 28
     * reads it as AuthRepository, so that actor must implement both.
     */
    public Provider<AuthRepositoryActor> authRepository;
    /**
     * Filled by case 23, which hands back the application Context itself rather than building a
     * handler.
     */
    public Provider<LogoutHandler> logoutHandler;
    public Provider<Interceptor> authorizationInterceptor;
    public Provider<SessionFileCache> sessionStorageCache;
    public Provider<SessionWriter> sessionInfoStorage;
    public Provider<Interceptor> screenViewInterceptor;
    /**
     * Built by case 7. This is the client carrying AuthorizationInterceptor, and it backs
     * apiRetrofit (6).
     */
    public Provider<OkHttpClient> retrofitHttpClient;
    public Provider<Retrofit> apiRetrofit;
    public Provider<UserProfileApi> userProfileApi;
    public Provider<UserProfileRepository> userProfileRepository;
    public Provider<UserProfileCacheActor> userProfileCacheActor;
    public Provider<ConfigurationCache> configurationFileCache;
    /**
     * Holds a ConfigurationMapper (case 29) that wraps the ConfigurationCache from
     * configurationFileCache (30). The repository in case 28 receives the mapper, not the file
     * cache.
     */
    public Provider<ConfigurationMapper> configurationCache;
    public Provider<ConfigurationApi> configurationApi;
    public Provider<PreferencesStore> sharedPreferences;
    public Provider<ConfigurationRepository> configurationRepository;
    /**
     * A third client, built by case 34 with only the chucker and version interceptors. Only the
     * data lake tracker (33) asks for it.
     */
    public Provider<OkHttpClient> okHttp;
    /**
     * Typed AnalyticsTracker but built as DataLakeTracker by case 33. It is the first entry in
     * every composite tracker that createTracker returns.
     */
    public Provider<AnalyticsTracker> dataLakeTracker;
    /**
     * Built by case 27 as a FensalorConfigurationActor. Case 38 forwards this same provider, so
     * fensalorConfiguration hands out whatever this provider returns, viewed as a
     * FeatureFlagQuery.
     */
    public Provider<FensalorRepository> config;
    public Provider<GoogleSignInOptions> googleSignInOptions;
    public Provider<GoogleSignInClient> googleSignInClient;
    public Provider<FeatureFlagQuery> fensalorConfiguration;
    public Provider<SdkPermissionsManager> sdkPermissionsManager;
    public Provider<PaymentsClient> paymentsClient;
    public Provider<GenderApi> genderApi;
    public Provider<CountryApi> countrySelectionApi;
    public Provider<BrandApiService> brandsApi;
    public Provider<BrandInitials> brandInitials;
    public Provider<app.api.BrandApi> allBrandsApi;
    public Provider<ShopApi> productDetailsApi;
    public Provider<CheckoutApi> checkoutApi;
    public Provider<PredictedRevenueApi> predictedRevenueApi;
    public Provider<Ticker> ticker;
    public Provider<FiltersService> filtersApi;
    public Provider<CategoriesApi> categoriesApi;
    public Provider<CartService> checkoutRestApi;
    public Provider<UserGeneratedListApi> norsaTroApi;
    public Provider<CheckoutDeliveryApi> deliveryMethodApi;
    public Provider<UserListApi> userListsApi;
    public Provider<UserListRelatedProductsApi> userListRelatedProductsApi;
    public Provider<PinToWishListApi> pinToWishListApi;
    public Provider<UserProductsApi> userProductsApi;
    public Provider<FeedApi> feedApi;
    public Provider<onboarding.gender2.GenderApi> genderRestApi;
    public Provider<PopUpsApi> popUpsApi;
    public Provider<NotificationsCountApi> notificationsCountApi;
    public Provider<NotificationsCountRepository> notificationsCountRepository;
    /**
     * resetAction and resetDueCheck are wrapped in DoubleCheck.provider. It calls the
     * SwitchingProvider once, returns that instance to every later caller, and uses locking so
     * concurrent first calls still build only one.
     */
    public Provider<ResetAction> resetAction;
    public Provider<ResetDueCheck> resetDueCheck;
    public Provider<ListsScreenApi> homeTabApi;
    public Provider<ProfileApi> homeApi;
    public Provider<DeferredDeeplinkStorage> deeplinkHandler;
    public Provider<UserApi> userApi;
    public Provider<ZaltaZoApi> zaltaZoApi;
    public Provider<MarketingPreferencesApi> marketingPreferencesApi;
    public Provider<FollowingBrandsApi> followingBrandsApi;
    public Provider<NotificationsApi> notificationsApi;
    public Provider<OnboardingApi> onboardingApi;
    public Provider<OrderDetailsApi> orderDetailsApi;
    public Provider<OrderHistoryApi> orderHistoryApi;
    public Provider<OrderOutcomeApi> orderOutcomeApi;
    public Provider<PaymentMethodApi> paymentMethodApi;
    public Provider<Stripe> stripe;
    public Provider<app.wishlist6.PinToWishListApi> wishListPinApi;
    public Provider<PurchaseStatusService> purchaseAuthenticationApi;
    public Provider<app.brands.BrandApi> galleNoApi;
    public Provider<ResetPasswordApi> resetPasswordApi;
    public Provider<checkout6.CheckoutApi> reviewOrderApi;
    public Provider<SearchAddressApi> searchAddressApi;
    public Provider<SearchFeedApi> searchFeedApi;
    public Provider<SearchApi> searchBrandsApi;
    public Provider<ValroToApi> searchComponentsApi;
    public Provider<ShippingAddressApi> shippingAddressApi;
    public Provider<SignupApi> signupApi;
    /**
     * Case 90 builds a SystemTimeSource of its own here. It is a separate provider from
     * timeProvider (4), even though both produce the same type of object.
     */
    public Provider<SystemTimeSource> systemClock;
    public Provider<DeeplinkApi> deeplinkResolverApi;
    public Provider<ProductApi> wishListBackendApi;
    public Provider<MyListsApi> myListsApi;
    public Provider<WishlistApi> wishlistApi;
    public Provider<ProductsApi> listProductsApi;

    /**
     * Only stores the modules and assigns providers; no get is called here, so nothing is built
     * until a consumer asks. Each id must match the switch case that builds the field's type. get
     * casts its result unchecked to T, so a wrong id would surface only as a ClassCastException
     * where the value is used, not here.
     */
    public AppComponent(kv.a_2 appModule, Object gsonModule) {
        this.appModule = appModule;
        this.gsonModule = gsonModule;
        // PersistenceHelper.cachedProvider receives this component and the case id. The case with
        // that number in SwitchingProvider.get shows what the provider produces.
        userProfileFileCache = PersistenceHelper.cachedProvider(this, 3);
        timeProvider = PersistenceHelper.cachedProvider(this, 4);
        userProfileCache = PersistenceHelper.cachedProvider(this, 2);
        chuckerInterceptor = PersistenceHelper.cachedProvider(this, 8);
        loggingInterceptor = PersistenceHelper.cachedProvider(this, 9);
        versionInterceptor = PersistenceHelper.cachedProvider(this, 15);
        sessionInfoFileStorage = PersistenceHelper.cachedProvider(this, 18);
        uuidGenerator = PersistenceHelper.cachedProvider(this, 19);
        sessionManager = PersistenceHelper.cachedProvider(this, 17);
        deviceIdStore = PersistenceHelper.cachedProvider(this, 21);
        deviceIdProvider = PersistenceHelper.cachedProvider(this, 20);
        deviceInfoInterceptor = PersistenceHelper.cachedProvider(this, 16);
        authHttpClient = PersistenceHelper.cachedProvider(this, 14);
        retrofitAuth = PersistenceHelper.cachedProvider(this, 13);
        authRestApi = PersistenceHelper.cachedProvider(this, 12);
        socialAuthApi = PersistenceHelper.cachedProvider(this, 22);
        authRepository = PersistenceHelper.cachedProvider(this, 11);
        logoutHandler = PersistenceHelper.cachedProvider(this, 23);
        authorizationInterceptor = PersistenceHelper.cachedProvider(this, 10);
        sessionStorageCache = PersistenceHelper.cachedProvider(this, 26);
        sessionInfoStorage = PersistenceHelper.cachedProvider(this, 25);
        screenViewInterceptor = PersistenceHelper.cachedProvider(this, 24);
        retrofitHttpClient = PersistenceHelper.cachedProvider(this, 7);
        apiRetrofit = PersistenceHelper.cachedProvider(this, 6);
        userProfileApi = PersistenceHelper.cachedProvider(this, 5);
        userProfileRepository = PersistenceHelper.cachedProvider(this, 1);
        userProfileCacheActor = PersistenceHelper.cachedProvider(this, 0);
        configurationFileCache = PersistenceHelper.cachedProvider(this, 30);
        configurationCache = PersistenceHelper.cachedProvider(this, 29);
        configurationApi = PersistenceHelper.cachedProvider(this, 31);
        sharedPreferences = PersistenceHelper.cachedProvider(this, 32);
        configurationRepository = PersistenceHelper.cachedProvider(this, 28);
        okHttp = PersistenceHelper.cachedProvider(this, 34);
        dataLakeTracker = PersistenceHelper.cachedProvider(this, 33);
        config = PersistenceHelper.cachedProvider(this, 27);
        googleSignInOptions = PersistenceHelper.cachedProvider(this, 36);
        googleSignInClient = PersistenceHelper.cachedProvider(this, 35);
        fensalorConfiguration = PersistenceHelper.cachedProvider(this, 38);
        sdkPermissionsManager = PersistenceHelper.cachedProvider(this, 37);
        paymentsClient = PersistenceHelper.cachedProvider(this, 39);
        genderApi = PersistenceHelper.cachedProvider(this, 40);
        countrySelectionApi = PersistenceHelper.cachedProvider(this, 41);
        brandsApi = PersistenceHelper.cachedProvider(this, 42);
        brandInitials = PersistenceHelper.cachedProvider(this, 43);
        allBrandsApi = PersistenceHelper.cachedProvider(this, 44);
        productDetailsApi = PersistenceHelper.cachedProvider(this, 45);
        checkoutApi = PersistenceHelper.cachedProvider(this, 46);
        predictedRevenueApi = PersistenceHelper.cachedProvider(this, 47);
        ticker = PersistenceHelper.cachedProvider(this, 48);
        filtersApi = PersistenceHelper.cachedProvider(this, 49);
        categoriesApi = PersistenceHelper.cachedProvider(this, 50);
        checkoutRestApi = PersistenceHelper.cachedProvider(this, 51);
        norsaTroApi = PersistenceHelper.cachedProvider(this, 52);
        deliveryMethodApi = PersistenceHelper.cachedProvider(this, 53);
        userListsApi = PersistenceHelper.cachedProvider(this, 54);
        userListRelatedProductsApi = PersistenceHelper.cachedProvider(this, 55);
        pinToWishListApi = PersistenceHelper.cachedProvider(this, 56);
        userProductsApi = PersistenceHelper.cachedProvider(this, 57);
        feedApi = PersistenceHelper.cachedProvider(this, 58);
        genderRestApi = PersistenceHelper.cachedProvider(this, 59);
        popUpsApi = PersistenceHelper.cachedProvider(this, 60);
        notificationsCountApi = PersistenceHelper.cachedProvider(this, 62);
        notificationsCountRepository = PersistenceHelper.cachedProvider(this, 61);
        // These two providers are wrapped by DoubleCheck.provider around a SwitchingProvider instead of going
        // through PersistenceHelper.cachedProvider. Ids 63 and 64 still have to match their cases.
        resetAction = DoubleCheck.provider(new SwitchingProvider<>(this, 63));
        resetDueCheck = DoubleCheck.provider(new SwitchingProvider<>(this, 64));
        homeTabApi = PersistenceHelper.cachedProvider(this, 65);
        homeApi = PersistenceHelper.cachedProvider(this, 66);
        deeplinkHandler = PersistenceHelper.cachedProvider(this, 67);
        userApi = PersistenceHelper.cachedProvider(this, 68);
        zaltaZoApi = PersistenceHelper.cachedProvider(this, 69);
        marketingPreferencesApi = PersistenceHelper.cachedProvider(this, 70);
        followingBrandsApi = PersistenceHelper.cachedProvider(this, 71);
        notificationsApi = PersistenceHelper.cachedProvider(this, 72);
        onboardingApi = PersistenceHelper.cachedProvider(this, 73);
        orderDetailsApi = PersistenceHelper.cachedProvider(this, 74);
        orderHistoryApi = PersistenceHelper.cachedProvider(this, 75);
        orderOutcomeApi = PersistenceHelper.cachedProvider(this, 76);
        paymentMethodApi = PersistenceHelper.cachedProvider(this, 77);
        stripe = PersistenceHelper.cachedProvider(this, 78);
        wishListPinApi = PersistenceHelper.cachedProvider(this, 79);
        purchaseAuthenticationApi = PersistenceHelper.cachedProvider(this, 80);
        galleNoApi = PersistenceHelper.cachedProvider(this, 81);
        resetPasswordApi = PersistenceHelper.cachedProvider(this, 82);
        reviewOrderApi = PersistenceHelper.cachedProvider(this, 83);
        searchAddressApi = PersistenceHelper.cachedProvider(this, 84);
        searchFeedApi = PersistenceHelper.cachedProvider(this, 85);
        searchBrandsApi = PersistenceHelper.cachedProvider(this, 86);
        searchComponentsApi = PersistenceHelper.cachedProvider(this, 87);
        shippingAddressApi = PersistenceHelper.cachedProvider(this, 88);
        signupApi = PersistenceHelper.cachedProvider(this, 89);
        systemClock = PersistenceHelper.cachedProvider(this, 90);
        deeplinkResolverApi = PersistenceHelper.cachedProvider(this, 91);
        wishListBackendApi = PersistenceHelper.cachedProvider(this, 92);
        myListsApi = PersistenceHelper.cachedProvider(this, 93);
        wishlistApi = PersistenceHelper.cachedProvider(this, 94);
        // Ids run from 0 to 95, with one field each. Adding a dependency needs a new field, a new
        // id here and a new case before default, or the first get throws AssertionError.
        listProductsApi = PersistenceHelper.cachedProvider(this, 95);
    }

    @Override
    public final void inject(App app) {
        // Asking for the profile actor first pulls in most of the main HTTP stack. Case 0 needs 1,
        // which needs 2 and 5, and 5 needs 6 and 7. Case 7 then needs interceptors 8, 9, 10, 15,
        // 16 and 24, and 10 builds the auth repository (11) on the auth client (14).
        app.userProfileCache = userProfileCacheActor.get();
        app.settingsRepository = config.get();
        // Dispatchers.getIO is Kotlin's shared IO dispatcher. checkNotNullFromProvides throws
        // NullPointerException if it is given null, and otherwise leaves the value unchanged.
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(dispatcher);
        app.dispatcher = dispatcher;
        // createTracker runs twice, here and on the next line. App.analyticsTracker and the
        // tracker given to ProcessLifecycleObserver are therefore two distinct
        // CompositeAnalyticsTracker objects, each with its own newly built entries beside the data
        // lake tracker.
        app.analyticsTracker = createTracker();
        CompositeAnalyticsTracker tracker = createTracker();
        // The session manager from case 17 is read as SessionController for the lifecycle
        // observer, and read again below as App.sessionManager.
        SessionController manager = sessionManager.get();
        app.processLifecycleObserver = new ProcessLifecycleObserver(tracker, manager);
        app.sharedPreferences = sharedPreferences.get();
        // App gets the auth client from case 14, the one without AuthorizationInterceptor or the
        // screen view interceptor.
        app.okHttpClient = authHttpClient.get();
        app.authRepository = authRepository.get();
        app.sessionManager = sessionManager.get();
        app.deviceManager = deviceIdProvider.get();
        // ResultMapper wraps the Google sign-in client from case 35, which is built from the
        // options in case 36.
        app.googleSessionOpenerHelper = new ResultMapper(googleSignInClient.get());
        // A new FacebookCallbackHolder is created on each call to this method; it does not come
        // from a provider.
        app.facebookSessionOpenerHelper = new FacebookCallbackHolder();
        // The first request for this runs case 37. That case needs 38, which forwards 27, which
        // needs 28, and it also builds another composite tracker through createTracker.
        app.sdkPermissionsManager = sdkPermissionsManager.get();
    }

    @Override
    public final SingletonHolder retainedComponentBuilder() {
        // Each call returns a new SingletonHolder. All of these holders share this one component
        // and therefore its providers.
        return new SingletonHolder(self);
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns the immutable empty set from Collections.emptySet, so no Boolean value is
        // contributed, and any code that reads this set sees none.
        return Collections.emptySet();
    }

    @Override
    public final void inject(ShareIntentReceiver receiver) {
        // Each injection builds its own composite tracker, so receivers never share one tracker
        // instance.
        receiver.tracker = createTracker();
    }

    @Override
    public final ComponentHolder2 serviceComponentBuilder() {
        // Each call returns a new ComponentHolder2 bound to this same component.
        return new ComponentHolder2(self);
    }

    /**
     * Builds a new CompositeAnalyticsTracker on every call. Only the data lake tracker, the device
     * id actor and the session manager come from providers; AmplitudeTracker, TrackerBranch,
     * CrashlyticsAnalyticsTracker, EventTracker, ErrorTracker and FacebookAnalyticsTracker are
     * constructed anew each time. In this class, the callers are inject(App) (twice),
     * inject(ShareIntentReceiver), case 27 and case 37.
     */
    public final CompositeAnalyticsTracker createTracker() {
        // The first call runs case 33, which needs okHttp (34), the session manager (17), the
        // device id actor (20) and the session writer (25). None of these depend on the
        // configuration actor, so case 27 can call this method without a loop.
        AnalyticsTracker dataLake = dataLakeTracker.get();
        Context amplitudeContext = appModule.a;
        Preconditions.checkNotNullFromProvides(amplitudeContext);
        // AmplitudeTracker and TrackerBranch each ask the device id and session providers
        // separately. They receive whatever the deviceIdProvider and sessionManager fields return
        // on each get.
        DeviceIdFetcher amplitudeDeviceIds = deviceIdProvider.get();
        SessionIdProvider amplitudeSessionIds = sessionManager.get();
        AmplitudeTracker amplitudeTracker = new AmplitudeTracker(amplitudeContext, amplitudeDeviceIds, amplitudeSessionIds);
        CrashlyticsAnalyticsTracker crashlyticsTracker = new CrashlyticsAnalyticsTracker();
        DeviceIdFetcher branchDeviceIds = deviceIdProvider.get();
        SessionIdProvider branchSessionIds = sessionManager.get();
        Context branchContext = appModule.a;
        Preconditions.checkNotNullFromProvides(branchContext);
        TrackerBranch branchTracker = new TrackerBranch(branchContext, branchDeviceIds, branchSessionIds);
        Context eventContext = appModule.a;
        Preconditions.checkNotNullFromProvides(eventContext);
        EventTracker eventTracker = new EventTracker(eventContext);
        Context errorContext = appModule.a;
        Preconditions.checkNotNullFromProvides(errorContext);
        ErrorTracker errorTracker = new ErrorTracker(errorContext);
        Context facebookContext = appModule.a;
        Preconditions.checkNotNullFromProvides(facebookContext);
        FacebookAnalyticsTracker facebookTracker = new FacebookAnalyticsTracker(facebookContext);
        // List order fixes the order handed to CompositeAnalyticsTracker: data lake,
        // AmplitudeTracker, TrackerBranch, CrashlyticsAnalyticsTracker, EventTracker,
        // ErrorTracker, FacebookAnalyticsTracker. The Crashlytics tracker is built before
        // TrackerBranch but placed after it. arrayListOf returns a mutable ArrayList, used here as
        // a raw type.
        ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(new AnalyticsTracker[]{dataLake, amplitudeTracker, branchTracker, crashlyticsTracker, eventTracker, errorTracker, facebookTracker});
        return new CompositeAnalyticsTracker(list);
    }

    /** Builds the dependency registered under {@code id}. */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Every case reads its dependencies through this component's fields, so a
         * SwitchingProvider only works for the component that created it.
         */
        public final AppComponent component;
        /**
         * Must be one of the case labels 0 to 95 in get. Any other value reaches default.
         */
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            switch (id) {
                case 0:
                    {
                        // The profile actor is built over the repository from case 1;
                        // App.userProfileCache and cases 28 and 37 all receive this actor through
                        // userProfileCacheActor.
                        UserProfileRepository repository = component.userProfileRepository.get();
                        return (T) new UserProfileCacheActor(repository);
                    }
                case 1:
                    {
                        // The repository combines three inputs: the cache wrapper (2), the
                        // Retrofit profile service (5) and the time source (4).
                        UserProfileCacheWrapper cache = component.userProfileCache.get();
                        UserProfileApi api = component.userProfileApi.get();
                        TimeSource time = component.timeProvider.get();
                        return (T) new UserDetailsRepositoryDefault(cache, api, time);
                    }
                case 2:
                    {
                        // The cache wrapper sits over the file store from case 3 and uses the same
                        // timeProvider (4) as the repository in case 1.
                        UserProfileStore fileCache = component.userProfileFileCache.get();
                        TimeSource time = component.timeProvider.get();
                        return (T) new UserProfileCacheWrapper(fileCache, time);
                    }
                case 3:
                    {
                        // Each build creates its own Gson, and FileUserProfileStore gets the
                        // application context from appModule.a.
                        Context context = component.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        Gson gson = new Gson();
                        return (T) new FileUserProfileStore(context, gson);
                    }
                case 4:
                    return (T) new SystemTimeSource();
                case 5:
                    // Uses apiRetrofit (6), so profile requests go through the client that has
                    // AuthorizationInterceptor.
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", UserProfileApi.class, "retrofit.create(UserProfileApi::class.java)");
                case 6:
                    {
                        // Main Retrofit: the base URL is read from the api_base_url string
                        // resource on each build, the client is case 7, and JSON goes through a
                        // fresh Gson. Retrofit's baseUrl rejects a string that is not a valid HTTP
                        // URL, and build fails with IllegalStateException if no base URL is set.
                        OkHttpClient httpClient = component.retrofitHttpClient.get();
                        Retrofit.Builder builder = new Retrofit.Builder();
                        Context context = component.appModule.a;
                        builder.baseUrl(context.getString(com.dalterel.lystapp.R.string.api_base_url));
                        builder.client(httpClient);
                        Gson gson = new Gson();
                        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                        builder.addConverterFactory(converterFactory);
                        return (T) builder.build();
                    }
                case 7:
                    {
                        Interceptor chucker = component.chuckerInterceptor.get();
                        Interceptor logging = component.loggingInterceptor.get();
                        Interceptor authorization = component.authorizationInterceptor.get();
                        Interceptor version = component.versionInterceptor.get();
                        Interceptor deviceInfo = component.deviceInfoInterceptor.get();
                        Interceptor screenView = component.screenViewInterceptor.get();
                        // OkHttp runs application interceptors in the order they are added. A
                        // request passes chucker, then authorization, version, device info and
                        // screen view before it reaches the network, so reordering changes which
                        // interceptors see the request as altered by earlier ones.
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.addInterceptor(chucker);
                        builder.addInterceptor(authorization);
                        builder.addInterceptor(version);
                        builder.addInterceptor(deviceInfo);
                        builder.addInterceptor(screenView);
                        return (T) builder.build();
                    }
                case 8:
                    {
                        Context context = component.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) new com.chuckerteam.chucker.api.ChuckerInterceptor(context);
                    }
                case 9:
                    {
                        // Level.BODY makes the interceptor log request and response lines, headers
                        // and bodies.
                        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                        interceptor.level(HttpLoggingInterceptor.Level.BODY);
                        return (T) interceptor;
                    }
                case 10:
                    {
                        // AuthorizationInterceptor takes tokens from the auth repository actor
                        // (11) and the logout handler from case 23. The chain of case 11 ends at
                        // the auth client (14), which has no authorization interceptor, so
                        // building this interceptor never asks for itself.
                        AuthTokenSource repository = component.authRepository.get();
                        LogoutHandler logoutHandler = component.logoutHandler.get();
                        return (T) new AuthorizationInterceptor(repository, logoutHandler);
                    }
                case 11:
                    {
                        // Two repositories are combined. AuthRepositoryDefault uses the auth REST
                        // service (12) and SocialAuthRepositoryDefault uses the social service
                        // (22), and both services sit on retrofitAuth. Each repository gets its
                        // own AuthTokenStore over the same application context.
                        AuthApi authApi = component.authRestApi.get();
                        Context context = component.appModule.a;
                        AuthTokenStore tokenStore = new AuthTokenStore(context);
                        // A new config.AuthConfig is created on every build of this case; it does
                        // not come from a provider.
                        config.AuthConfig counter = new config.AuthConfig();
                        TimeSource time = component.timeProvider.get();
                        // The Locale passed in is the default at the moment this case runs. A
                        // Locale object does not change, so these instances keep that value.
                        Locale locale = Locale.getDefault();
                        AuthRepositoryDefault authRepository = new AuthRepositoryDefault(authApi, tokenStore, counter, time, locale);
                        SocialAuthService socialAuthApi = component.socialAuthApi.get();
                        Context socialContext = component.appModule.a;
                        AuthTokenStore socialTokenStore = new AuthTokenStore(socialContext);
                        Locale socialLocale = Locale.getDefault();
                        SocialAuthRepositoryDefault socialAuthRepository = new SocialAuthRepositoryDefault(socialAuthApi, socialTokenStore, socialLocale);
                        return (T) new AuthRepositoryActor(authRepository, socialAuthRepository);
                    }
                case 12:
                    // The auth REST service uses retrofitAuth (13), not apiRetrofit.
                    return (T) ValueHelpers.resolveNotNull(component.retrofitAuth.get(), "retrofit", AuthApi.class, "retrofit.create(AuthRestAPI::class.java)");
                case 13:
                    {
                        // Same base-URL resource and converter setup as case 6, but on the auth
                        // client (14). Services built from this Retrofit skip
                        // AuthorizationInterceptor and the screen view interceptor.
                        OkHttpClient httpClient = component.authHttpClient.get();
                        Retrofit.Builder builder = new Retrofit.Builder();
                        Context context = component.appModule.a;
                        builder.baseUrl(context.getString(com.dalterel.lystapp.R.string.api_base_url));
                        builder.client(httpClient);
                        Gson gson = new Gson();
                        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                        builder.addConverterFactory(converterFactory);
                        return (T) builder.build();
                    }
                case 14:
                    {
                        Interceptor chucker = component.chuckerInterceptor.get();
                        Interceptor logging = component.loggingInterceptor.get();
                        Interceptor version = component.versionInterceptor.get();
                        Interceptor deviceInfo = component.deviceInfoInterceptor.get();
                        // Interceptors run in the order chucker, version, device info. The device
                        // info interceptor is the same provider result that case 7 adds.
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.addInterceptor(chucker);
                        builder.addInterceptor(version);
                        builder.addInterceptor(deviceInfo);
                        return (T) builder.build();
                    }
                case 15:
                    {
                        // ClientHeaderInterceptor gets a new config.UglItemMapper as its source on
                        // every build.
                        config.UglItemMapper versionSource = new config.UglItemMapper();
                        return (T) new ClientHeaderInterceptor(versionSource);
                    }
                case 16:
                    {
                        // Reads session ids from case 17 and device ids from case 20. Clients 7
                        // and 14 both add whatever the deviceInfoInterceptor provider returns.
                        SessionIdProvider sessionIds = component.sessionManager.get();
                        DeviceIdFetcher deviceIds = component.deviceIdProvider.get();
                        return (T) new DeviceInfoInterceptor(sessionIds, deviceIds);
                    }
                case 17:
                    {
                        // The session manager is built on SessionState, which combines file
                        // storage (18), the time source (4) and the random id provider (19). The
                        // field type is SessionManager2, while callers use it as SessionController
                        // and SessionIdProvider.
                        SessionStorage storage = component.sessionInfoFileStorage.get();
                        TimeSource time = component.timeProvider.get();
                        IdProvider ids = component.uuidGenerator.get();
                        SessionState sessionState = new SessionState(storage, time, ids);
                        return (T) new SessionManager2(sessionState);
                    }
                case 18:
                    {
                        // This storage is only used by SessionState in case 17. The
                        // SessionFileCache of case 26 takes the same kind of inputs but is a
                        // separate provider.
                        Context context = component.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        Gson gson = new Gson();
                        return (T) new SessionStorage(context, gson);
                    }
                case 19:
                    // The uuidGenerator provider serves both SessionState (17) and the device id
                    // dependencies (20).
                    return (T) new RandomIdProvider();
                case 20:
                    {
                        // The device id actor runs on the IO dispatcher. Its dependencies are the cached
                        // DeviceIdStore, the advertising-id flag, the Google advertising id
                        // provider, and a random-id fallback held lazily.
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        Preconditions.checkNotNullFromProvides(dispatcher);
                        // DeviceIdStore comes from a provider (21).
                        DeviceIdStore store = component.deviceIdStore.get();
                        AdvertisingIdFlag advertisingIdFlag = new AdvertisingIdFlag();
                        Context context = component.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        GoogleAdvertisingIdProvider advertisingIdProvider = new GoogleAdvertisingIdProvider(context);
                        // lazyOf wraps an id provider that has already been obtained. The
                        // uuidGenerator is therefore asked for it now, even if the fallback is
                        // never used.
                        IdProvider ids = component.uuidGenerator.get();
                        DeviceIdDependencies dependencies = new DeviceIdDependencies(store, advertisingIdFlag, advertisingIdProvider, kotlin.LazyKt.lazyOf(ids));
                        return (T) new DeviceIdActor(dispatcher, dependencies);
                    }
                case 21:
                    {
                        // DeviceIdStore receives only the application context; it is built once
                        // per get of case 21.
                        Context context = component.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) new DeviceIdStore(context);
                    }
                case 22:
                    // The social auth service also uses retrofitAuth, so social sign-in calls skip
                    // AuthorizationInterceptor.
                    return (T) ValueHelpers.resolveNotNull(component.retrofitAuth.get(), "retrofit", SocialAuthService.class, "retrofit.create(SocialAuthApi::class.java)");
                case 23:
                    {
                        // Returns the application Context as the logout handler. Because the cast
                        // to T is unchecked, the object must implement LogoutHandler; otherwise
                        // case 10 fails with ClassCastException when it assigns the result.
                        Context context = component.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) context;
                    }
                case 24:
                    {
                        // ScreenViewIdInterceptor writes through SessionWriter (25), which sits on
                        // SessionFileCache (26). Those are separate providers from
                        // sessionInfoFileStorage (18) used by the session manager.
                        SessionWriter sessionInfoStorage = component.sessionInfoStorage.get();
                        return (T) new ScreenViewIdInterceptor(sessionInfoStorage);
                    }
                case 25:
                    {
                        // The session writer sits on the file cache from case 26. The screen view
                        // interceptor (24) and the data lake tracker (33) both read it through
                        // sessionInfoStorage.
                        SessionFileCache sessionStorageCache = component.sessionStorageCache.get();
                        return (T) new SessionWriter(sessionStorageCache);
                    }
                case 26:
                    {
                        // A second file-backed session store. It and SessionStorage (18) each take
                        // their own Gson and the same application context.
                        Context context = component.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        Gson gson = new Gson();
                        return (T) new SessionFileCache(context, gson);
                    }
                case 27:
                    {
                        // The configuration actor gets a fresh composite tracker from
                        // createTracker rather than one from a provider.
                        ConfigurationRepository repository = component.configurationRepository.get();
                        Context context = component.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        CompositeAnalyticsTracker tracker = component.createTracker();
                        return (T) new FensalorConfigurationActor(repository, context, tracker);
                    }
                case 28:
                    {
                        // The repository needs the profile actor (0) and the auth repository (11),
                        // so building it also builds the main and auth HTTP stacks if they do not
                        // exist yet.
                        ConfigurationMapper cache = component.configurationCache.get();
                        ConfigurationApi api = component.configurationApi.get();
                        UserProfileCacheActor userProfileCacheActor = component.userProfileCacheActor.get();
                        AuthRepository authRepository = component.authRepository.get();
                        Locale locale = Locale.getDefault();
                        PreferencesStore preferences = component.sharedPreferences.get();
                        return (T) new ConfigurationRepositoryDefault(cache, api, userProfileCacheActor, authRepository, locale, preferences);
                    }
                case 29:
                    {
                        // ConfigurationMapper is built around the file cache from case 30.
                        ConfigurationCache fileCache = component.configurationFileCache.get();
                        return (T) new ConfigurationMapper(fileCache);
                    }
                case 30:
                    {
                        Context context = component.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        Gson gson = new Gson();
                        return (T) new ConfigurationFileCache(context, gson);
                    }
                case 31:
                    // The configuration service uses retrofitAuth, so configuration requests go
                    // through the auth client without AuthorizationInterceptor.
                    return (T) ValueHelpers.resolveNotNull(component.retrofitAuth.get(), "retrofit", ConfigurationApi.class,
                            "retrofit.create(ConfigurationApi::class.java)");
                case 32:
                    {
                        Context context = component.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        // SharedPreferencesStore gets the application context. Cases 28, 37, 61,
                        // 63 and 64 and App.sharedPreferences all read it through
                        // sharedPreferences.
                        return (T) new SharedPreferencesStore(context);
                    }
                case 33:
                    {
                        // The data lake tracker takes its session ids from case 17, its device ids
                        // from case 20 and its session writer from case 25.
                        Context context = component.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        OkHttpClient httpClient = component.okHttp.get();
                        SessionIdProvider sessionIds = component.sessionManager.get();
                        DeviceIdFetcher deviceIds = component.deviceIdProvider.get();
                        SessionWriter sessionStorage = component.sessionInfoStorage.get();
                        // This cast throws ClassCastException if appModule.a is a Context that is
                        // not an Application.
                        Application application = (Application) context;
                        // The data lake uses its own okHttp client (34). It shares the session
                        // writer (25) with ScreenViewIdInterceptor.
                        return (T) new DataLakeTracker(application, deviceIds, sessionIds, sessionStorage, httpClient);
                    }
                case 34:
                    {
                        Interceptor chucker = component.chuckerInterceptor.get();
                        Interceptor logging = component.loggingInterceptor.get();
                        Interceptor version = component.versionInterceptor.get();
                        // Interceptors run in the order chucker, then version. No authorization,
                        // device info or screen view interceptor is added to this client.
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.addInterceptor(chucker);
                        builder.addInterceptor(version);
                        return (T) builder.build();
                    }
                case 35:
                    {
                        // GoogleSignIn.getClient binds the options from case 36 to the application
                        // context.
                        Context context = component.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        GoogleSignInOptions options = component.googleSignInOptions.get();
                        GoogleSignInClient client = GoogleSignIn.getClient(context, options);
                        return (T) client;
                    }
                case 36:
                    {
                        // Starts from DEFAULT_SIGN_IN, then requests the email and an ID token for
                        // the server client id literal passed here. Builder.build returns the
                        // finished options object.
                        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
                        GoogleSignInOptions options = new GoogleSignInOptions.Builder(defaultOptions).requestEmail()
                                .requestIdToken("GOOGLE_SERVER_CLIENT_ID")
                                .build();
                        return (T) options;
                    }
                case 37:
                    {
                        // fensalorConfiguration (38) forwards to the config provider (27). This
                        // manager and App.settingsRepository therefore both receive what that
                        // provider returns.
                        PreferencesStore preferences = component.sharedPreferences.get();
                        UserProfileCacheActor userProfileCacheActor = component.userProfileCacheActor.get();
                        CompositeAnalyticsTracker tracker = component.createTracker();
                        FeatureFlagQuery fensalorConfiguration = component.fensalorConfiguration.get();
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        Preconditions.checkNotNullFromProvides(dispatcher);
                        Locale locale = Locale.getDefault();
                        // Permission handling reads shared preferences, the profile actor and the
                        // feature flags in fensalorConfiguration (38). It also gets a new
                        // composite tracker. Locale is read once, when this case runs.
                        return (T) new SdkPermissionsManager(preferences, userProfileCacheActor, locale, tracker, fensalorConfiguration, dispatcher);
                    }
                case 38:
                    {
                        // No new object is built: this case forwards config (27) and hands its
                        // result out as a FeatureFlagQuery, so the FensalorConfigurationActor must
                        // implement that type as well.
                        FensalorRepository config = component.config.get();
                        return (T) config;
                    }
                case 39:
                    {
                        Context context = component.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        Wallet.WalletOptions.Builder builder = new Wallet.WalletOptions.Builder();
                        // TRUE_FLAG is read on each build, and its value alone selects the
                        // environment passed to WalletOptions.
                        Boolean useProductionWallet = app.advertising.AppConstants.TRUE_FLAG;
                        // Wallet environment: 1 for production, 3 for test
                        PaymentsClient paymentsClient = Wallet.getPaymentsClient(context,
                                builder.setEnvironment(useProductionWallet.booleanValue() ? 1 : 3).build());
                        return (T) paymentsClient;
                    }
                case 40:
                    // Each case from 40 to 95 that calls ValueHelpers.resolveNotNull passes the
                    // Retrofit from apiRetrofit (6), the service class and a message string. Only
                    // cases 82, 89 and 91 in this range pass retrofitAuth instead.
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", GenderApi.class, "retrofit.create(GenderApi::class.java)");
                case 41:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", CountryApi.class,
                            "retrofit.create(CountrySelectionApi::class.java)");
                case 42:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", BrandApiService.class, "retrofit.create(BrandsApi::class.java)");
                case 43:
                    // INSTANCE is the single object of BrandInitials, so every get returns the
                    // same object.
                    return (T) BrandInitials.INSTANCE;
                case 44:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", app.api.BrandApi.class, "retrofit.create(AllBrandsApi::class.java)");
                case 45:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", ShopApi.class,
                            "retrofit.create(ProductDetailsApi::class.java)");
                case 46:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", CheckoutApi.class, "retrofit.create(CheckoutApi::class.java)");
                case 47:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", PredictedRevenueApi.class,
                            "retrofit.create(PredictedRevenueApi::class.java)");
                case 48:
                    // A new TickerDefault is built on each get.
                    return (T) new TickerDefault();
                case 49:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", FiltersService.class, "retrofit.create(FiltersApi::class.java)");
                case 50:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", CategoriesApi.class, "retrofit.create(CategoriesApi::class.java)");
                case 51:
                    // CartService is a different service type from CheckoutApi (46) and
                    // checkout6.CheckoutApi (83); all three use apiRetrofit.
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", CartService.class, "retrofit.create(CheckoutApi::class.java)");
                case 52:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", UserGeneratedListApi.class,
                            "retrofit.create(NorsaTroApi::class.java)");
                case 53:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", CheckoutDeliveryApi.class,
                            "retrofit.create(DeliveryMethodApi::class.java)");
                case 54:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", UserListApi.class,
                            "retrofit.create(\n       \u2026ailsApi::class.java\n    )");
                case 55:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", UserListRelatedProductsApi.class,
                            "retrofit.create(\n       \u2026uctsApi::class.java\n    )");
                case 56:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", PinToWishListApi.class,
                            "retrofit.create(PinToWishListApi::class.java)");
                case 57:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", UserProductsApi.class,
                            "retrofit.create(PinToWishListApi::class.java)");
                case 58:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", FeedApi.class, "retrofit.create(FeedApi::class.java)");
                case 59:
                    // onboarding.gender2.GenderApi is a different type from the GenderApi in case
                    // 40, although both are built on apiRetrofit.
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", onboarding.gender2.GenderApi.class, "retrofit.create(GenderApi::class.java)");
                case 60:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", PopUpsApi.class,
                            "retrofit.create(Notifica\u2026nsOverlayApi::class.java)");
                case 61:
                    {
                        // NotificationsCountSource is new on each build and wraps the Retrofit
                        // service from case 62. The repository keeps the day's count in the
                        // preferences.
                        NotificationsCountApi api = component.notificationsCountApi.get();
                        NotificationsCountSource source = new NotificationsCountSource(api);
                        PreferencesStore preferences = component.sharedPreferences.get();
                        TimeSource repositoryTime = component.timeProvider.get();
                        return (T) new NotificationsCountRepository(source, preferences, repositoryTime);
                    }
                case 62:
                    // The raw Retrofit service for notification counts. Case 61 wraps it in a new
                    // NotificationsCountSource.
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", NotificationsCountApi.class,
                            "retrofit.create(NotificationsCountApi::class.java)");
                case 63:
                    {
                        // Exposed as ResetAction. It uses the same preferences store and time
                        // source as SameDayResetCheck (64) and NotificationsCountRepository (61).
                        PreferencesStore preferences = component.sharedPreferences.get();
                        TimeSource time = component.timeProvider.get();
                        return (T) new StoreCurrentDayAction(preferences, time);
                    }
                case 64:
                    {
                        // Exposed as ResetDueCheck. Because of the DoubleCheck wrapper in the
                        // constructor, this case runs at most once per component.
                        PreferencesStore preferences = component.sharedPreferences.get();
                        TimeSource time = component.timeProvider.get();
                        return (T) new SameDayResetCheck(preferences, time);
                    }
                case 65:
                    // ListsScreenApi and ProfileApi (case 66) are built on apiRetrofit.
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", ListsScreenApi.class, "retrofit.create(HomeTabApi::class.java)");
                case 66:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", ProfileApi.class, "retrofit.create(HomeApi::class.java)");
                case 67:
                    {
                        // The process-wide DeferredDeeplinkStorage instance is returned here. No new
                        // handler is built.
                        DeferredDeeplinkStorage handler = DeferredDeeplinkStorage.INSTANCE;
                        Preconditions.checkNotNullFromProvides(handler);
                        return (T) handler;
                    }
                case 68:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", UserApi.class, "retrofit.create(UserApi::class.java)");
                case 69:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", ZaltaZoApi.class,
                            "retrofit.create(ZaltaZoApi::class.java)");
                case 70:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", MarketingPreferencesApi.class,
                            "retrofit.create(Marketin\u2026eferencesApi::class.java)");
                case 71:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", FollowingBrandsApi.class,
                            "retrofit.create(FollowingBrandsApi::class.java)");
                case 72:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", NotificationsApi.class,
                            "retrofit.create(NotificationsApi::class.java)");
                case 73:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", OnboardingApi.class, "retrofit.create(OnboardingApi::class.java)");
                case 74:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", OrderDetailsApi.class,
                            "retrofit.create(OrderDetailsApi::class.java)");
                case 75:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", OrderHistoryApi.class,
                            "retrofit.create(OrderHistoryApi::class.java)");
                case 76:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", OrderOutcomeApi.class,
                            "retrofit.create(OrderOutcomeApi::class.java)");
                case 77:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", PaymentMethodApi.class,
                            "retrofit.create(PaymentMethodApi::class.java)");
                case 78:
                    {
                        // The Stripe instance takes the application context and the publishable
                        // key that PaymentConfiguration returns for that context when this case
                        // runs.
                        Context context = component.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        // Nothing calls PaymentConfiguration.init, so the key is the stand-in's
                        // empty default (stubs/com/stripe/android/PaymentConfiguration.kt).
                        return (T) new Stripe(context, PaymentConfiguration.Companion.getInstance(context).getPublishableKey());
                    }
                case 79:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", app.wishlist6.PinToWishListApi.class,
                            "retrofit.create(PinToWishListApi::class.java)");
                case 80:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", PurchaseStatusService.class,
                            "retrofit.create(Purchase\u2026nticationApi::class.java)");
                case 81:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", app.brands.BrandApi.class,
                            "retrofit.create(GalleNoApi::class.java)");
                case 82:
                    // The reset password service uses retrofitAuth, so its requests go without
                    // AuthorizationInterceptor.
                    return (T) ValueHelpers.resolveNotNull(component.retrofitAuth.get(), "retrofit", ResetPasswordApi.class,
                            "retrofit.create(ResetPasswordApi::class.java)");
                case 83:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", checkout6.CheckoutApi.class, "retrofit.create(ReviewOrderApi::class.java)");
                case 84:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", SearchAddressApi.class,
                            "retrofit.create(SearchAddressApi::class.java)");
                case 85:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", SearchFeedApi.class, "retrofit.create(SearchFeedApi::class.java)");
                case 86:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", SearchApi.class,
                            "retrofit.create(SearchBrandsApi::class.java)");
                case 87:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", ValroToApi.class,
                            "retrofit.create(SearchLa\u2026omponentsApi::class.java)");
                case 88:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", ShippingAddressApi.class,
                            "retrofit.create(ShippingAddressApi::class.java)");
                case 89:
                    // The signup service uses retrofitAuth, like the login and social services.
                    return (T) ValueHelpers.resolveNotNull(component.retrofitAuth.get(), "retrofit", SignupApi.class, "retrofit.create(SignupApi::class.java)");
                case 90:
                    // A fresh SystemTimeSource for systemClock, separate from the one built by
                    // case 4 for timeProvider.
                    return (T) new SystemTimeSource();
                case 91:
                    // The deeplink resolver also uses retrofitAuth, unlike most services built
                    // from case 40 onward.
                    return (T) ValueHelpers.resolveNotNull(component.retrofitAuth.get(), "retrofit", DeeplinkApi.class,
                            "retrofit.create(DeeplinkResolverApi::class.java)");
                case 92:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", ProductApi.class,
                            "retrofit.create(PinToWishListApi::class.java)");
                case 93:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", MyListsApi.class,
                            "retrofit.create(NorsaTroApi::class.java)");
                case 94:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", WishlistApi.class,
                            "retrofit.create(\n       \u2026listApi::class.java\n    )");
                case 95:
                    return (T) ValueHelpers.resolveNotNull(component.apiRetrofit.get(), "retrofit", ProductsApi.class,
                            "retrofit.create(\n       \u2026listApi::class.java\n    )");
                default:
                    // Any id outside 0 to 95 throws AssertionError carrying that id. For example,
                    // a provider created with id 96 fails on its first get, not when it is
                    // constructed.
                    throw new AssertionError(id);
            }
        }
    }
}
