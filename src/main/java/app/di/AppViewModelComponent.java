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
    public final AppComponent singletonImpl;
    public final ActivityRetainedImpl activityRetainedImpl;
    public final SavedStateHandle savedStateHandle;
    public final AppViewModelComponent selfImpl = this;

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
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        map.put("com.dalterel.welcome.view.WelcomeViewModel", new SwitchingProvider<>(this.selfImpl, 0));
        map.put("com.dalterel.splash.view.SplashViewModel", new SwitchingProvider<>(this.selfImpl, 1));
        map.put("com.dalterel.search.fennorex.view.viewmodel.FennoRexViewModel", new SwitchingProvider<>(this.selfImpl, 2));
        map.put("com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaViewModel", new SwitchingProvider<>(this.selfImpl, 3));
        map.put("com.dalterel.feature_advanced_filters.level_up_filters.view.colors.ColorV1FiltersViewModel", new SwitchingProvider<>(this.selfImpl, 4));
        map.put("com.dalterel.native_checkout.errorDialog.ErrorBottomSheetViewModel", new SwitchingProvider<>(this.selfImpl, 5));
        map.put("com.dalterel.product_details.imageGallery.view.ImageGalleryViewModel", new SwitchingProvider<>(this.selfImpl, 6));
        map.put("com.dalterel.garrebex.master.view.viewmodel.GarreBexViewModel", new SwitchingProvider<>(this.selfImpl, 7));
        map.put("com.dalterel.feature_webview.view.WebViewViewModel", new SwitchingProvider<>(this.selfImpl, 8));
        map.put("com.dalterel.login.home.view.LoginViewModel", new SwitchingProvider<>(this.selfImpl, 9));
        map.put("com.dalterel.login.resetPassword.view.ResetPasswordViewModel", new SwitchingProvider<>(this.selfImpl, 10));
        map.put("com.dalterel.login.resetEmailSent.view.ResetEmailSentViewModel", new SwitchingProvider<>(this.selfImpl, 11));
        map.put("com.dalterel.feature_google_pay.view.GooglePayViewModel", new SwitchingProvider<>(this.selfImpl, 12));
        map.put("com.dalterel.signup.view.SignupViewModel", new SwitchingProvider<>(this.selfImpl, 13));
        map.put("com.dalterel.product_details.productDetails.view.ProductDetailsViewModel", new SwitchingProvider<>(this.selfImpl, 100));
        map.put("com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel", new SwitchingProvider<>(this.selfImpl, 101));
        return Collections.unmodifiableMap(map);
    }

    @Override
    public final Map<String, Provider<ViewModel>> viewModelProviders() {
        return getHiltViewModelMap();
    }

    /** The dispatcher every view model here works on, as for Welcome and Splash. */
    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher() {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }

    /** String lookups over the application context. */
    public final AndroidStringResolver strings() {
        Context context = singletonImpl.appModule.a;
        Preconditions.checkNotNullFromProvides(context);
        return new AndroidStringResolver(context);
    }

    /** The filters use case over the filters API and the cached profile (its country and gender). */
    public final app.advancedfilters.AdvancedFiltersUseCaseDefault advancedFiltersUseCase() {
        return new app.advancedfilters.AdvancedFiltersUseCaseDefault(filtersRepository());
    }

    /** Product details (the product screen, buy options, sizes, related products) over the shop API and the cached profile. */
    public final app.productdetails.ProductDetailsRepositoryDefault productDetailsRepository() {
        return new app.productdetails.ProductDetailsRepositoryDefault(singletonImpl.productDetailsApi.get(),
                singletonImpl.userProfileCacheActor.get(), new app.productdetails.ProductDetailsMapper2(singletonImpl.sharedPreferences.get()),
                new app.productdetails.ProductDetailsStoreImpl());
    }

    /**
     * Where buying a buy option leads: the retailer's page (with its predicted revenue), native
     * checkout (its order id and Google Pay readiness) or the size picker.
     */
    public final purchase.GetPurchaseFlowUseCaseDefault purchaseFlow() {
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
        return new login.ResetPasswordUseCaseDefault(new app.resetpassword.ResetRepositoryDefault(singletonImpl.resetPasswordApi.get()));
    }

    public final filter.data.FilterRepositoryDefault filtersRepository() {
        return new filter.data.FilterRepositoryDefault(singletonImpl.filtersApi.get(), singletonImpl.userProfileCacheActor.get());
    }

    /** Builds the view model registered under {@code id}. */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppViewModelComponent component;
        public final int id;

        public SwitchingProvider(AppViewModelComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            AppComponent singleton = component.singletonImpl;
            switch (id) {
                case 0:
                    {
                        // The tracker is a new composite, as for the activities. Both social
                        // sign-in use cases work on the one auth repository actor.
                        Context context = singleton.appModule.a;
                        Preconditions.checkNotNullFromProvides(context);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        Preconditions.checkNotNullFromProvides(dispatcher);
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
                        SessionStore sessionStore = new SessionStore(singleton.sessionManager.get(), singleton.deviceIdProvider.get(),
                                context.getString(com.dalterel.lystapp.R.string.api_base_url));
                        CompositeAnalyticsTracker tracker = singleton.createTracker();
                        GetDeeplinkFromJsonUseCase deeplinkFromJson = new GetDeeplinkFromJsonUseCase(new ListCollector(tracker),
                                new app.deeplink.MarketingParamsSource(tracker), new app.deeplink.DeeplinkResultMapper(tracker),
                                new app.deeplink.BranchParamMapping(tracker), new AtcUtmKeyMap(tracker), new mapping.UglItemMapper(tracker),
                                tracker);
                        ResolveDeeplinkUseCaseDefault resolveDeeplink = new ResolveDeeplinkUseCaseDefault(
                                new DeeplinkResolverRepository(singleton.deeplinkResolverApi.get()), DeferredDeeplinkStorage.INSTANCE, tracker);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        Preconditions.checkNotNullFromProvides(dispatcher);
                        return (T) new SplashViewModel(new IsUserLoggedInUseCaseDefault(singleton.authRepository.get()), sessionStore,
                                deeplinkFromJson, singleton.config.get(), resolveDeeplink, singleton.fensalorConfiguration.get(), dispatcher,
                                tracker, component.savedStateHandle);
                    }
                case 2:
                    return (T) new com.dalterel.search.fennorex.view.viewmodel.FennoRexViewModel(component.savedStateHandle,
                            singleton.createTracker(), component.ioDispatcher());
                case 3:
                    return (T) new com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaViewModel(
                            singleton.createTracker(), component.advancedFiltersUseCase(), component.strings(), component.savedStateHandle,
                            component.ioDispatcher());
                case 4:
                    return (T) new com.dalterel.feature_advanced_filters.level_up_filters.view.colors.ColorV1FiltersViewModel(
                            singleton.createTracker(), component.advancedFiltersUseCase(), component.strings(), component.savedStateHandle,
                            component.ioDispatcher());
                case 5:
                    return (T) new com.dalterel.native_checkout.errorDialog.ErrorBottomSheetViewModel(component.savedStateHandle,
                            component.strings(), component.ioDispatcher());
                case 6:
                    return (T) new com.dalterel.product_details.imageGallery.view.ImageGalleryViewModel(component.strings(),
                            component.ioDispatcher(), singleton.createTracker());
                case 7:
                    return (T) new com.dalterel.garrebex.master.view.viewmodel.GarreBexViewModel(singleton.createTracker());
                case 8:
                    return (T) new com.dalterel.feature_webview.view.WebViewViewModel(component.strings(), component.ioDispatcher());
                case 9:
                    // Sign-in runs on the one auth repository, then reads the profile.
                    return (T) new com.dalterel.login.home.view.LoginViewModel(
                            new login.auth.AuthUseCaseDefault(singleton.authRepository.get(), new app.user4.UserRepositoryDefault(singleton.userApi.get())),
                            new login.auth.CredentialsValidatorDefault(), singleton.createTracker(), component.strings(), component.ioDispatcher(),
                            new CompletedOnboardingUseCaseDefault(singleton.userProfileRepository.get()));
                case 10:
                    return (T) new com.dalterel.login.resetPassword.view.ResetPasswordViewModel(new login.EmailValidatorDefault(),
                            component.resetPasswordUseCase(), component.strings(), component.ioDispatcher());
                case 11:
                    return (T) new com.dalterel.login.resetEmailSent.view.ResetEmailSentViewModel(component.resetPasswordUseCase(),
                            component.strings(), component.ioDispatcher());
                case 12:
                    // PaymentResults declares no members, and the view model calls none.
                    return (T) new com.dalterel.feature_google_pay.view.GooglePayViewModel(component.strings(), component.savedStateHandle,
                            component.ioDispatcher(), new googlepay.PaymentResults() {});
                case 13:
                    // Registration over the sign-up API, then sign-in on the one auth repository.
                    return (T) new com.dalterel.signup.view.SignupViewModel(
                            new signup.SignupUseCaseDefault(singleton.authRepository.get(),
                                    new signup2.SignupRepositoryDefault(singleton.signupApi.get(), java.util.Locale.getDefault())),
                            new signup.DefaultValidator(), singleton.createTracker(), component.strings(), component.ioDispatcher());
                case 100: {
                    // Product details over one product details repository (the product screen, its
                    // buy options and related products), the wishlist, Branch links and the
                    // purchase flow.
                    app.productdetails.ProductDetailsRepositoryDefault repository = component.productDetailsRepository();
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
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
