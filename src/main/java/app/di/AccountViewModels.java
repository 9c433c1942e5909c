/*
 * Builds the account screens' view models for ids 1200 to 1206 from the AppViewModelComponent it
 * is handed and that component's singleton. SwitchingProvider.get sends exactly these seven ids
 * here, and getHiltViewModelMap registers each of them. Adding an account screen therefore means a
 * new case here, a fall-through label in SwitchingProvider.get and a map entry. Each call
 * assembles a fresh object graph, and nothing is cached between calls.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.dalterel.account.mainAccount.view.AccountViewModel;

/**
 * The view models of the account screens (account, gender, country, legal info, marketing
 * preferences, orders), built for AppViewModelComponent's SwitchingProvider under their case ids.
 */
final class AccountViewModels {
    /**
     * Private and empty, so the class is never instantiated; it only groups the static create.
     */
    private AccountViewModels() {
    }

    /**
     * Returns a new ViewModel on every call. The component supplies the strings resolver and the
     * IO dispatcher, and the singleton supplies the application context (appModule.a),
     * preferences, the cached profile actor, trackers and the APIs. The caller casts the result to
     * its own type parameter.
     */
    static ViewModel create(AppViewModelComponent component, int id) {
        // Read once, so every case below reaches the singleton's providers through this local.
        AppComponent singleton = component.singletonImpl;
        switch (id) {
            case 1200:
                return new AccountViewModel(singleton.appModule.a, component.strings(), singleton.sharedPreferences.get(),
                        singleton.userProfileCacheActor.get(), component.ioDispatcher());
            case 1201: {
                // One gender repository is built and handed to both the set and the get use case,
                // so both work through the same cached profile actor and gender API instance.
                app.gender.GenderRepositoryDefault genders = new app.gender.GenderRepositoryDefault(singleton.userProfileCacheActor.get(),
                        singleton.genderApi.get());
                return new com.dalterel.account.genderSelection.view.GenderSelectionViewModel(singleton.appModule.a,
                        new account.gender.SetGenderUseCaseDefault(genders), new account.gender.GetGenderUseCaseDefault(genders),
                        singleton.createTracker(), component.ioDispatcher());
            }
            case 1202:
                // The use case and the view model each get their own OrderHistoryItemMapper.
                // createTracker is called twice, once for each tracker parameter of the
                // constructor.
                return new com.dalterel.account.orderHistory.master.view.viewmodel.OrderHistoryViewModel(component.ioDispatcher(),
                        new account.orderhistory.OrderHistoryItemsUseCaseDefault(new orders.history.OrderHistoryRepositoryDefault(
                                singleton.orderHistoryApi.get(), new app.orderhistory.mapper.OrderHistoryMapper()), new mapping.OrderHistoryItemMapper()),
                        component.strings(), singleton.createTracker(), singleton.createTracker(), new mapping.OrderHistoryItemMapper());
            case 1203:
                return new com.dalterel.account.orderDetails.view.viewmodel.OrderDetailsViewModel(component.ioDispatcher(),
                        new orderdetailsdomain.GetOrderHistoryItemsUseCase(new app.orderdetails2.OrderDetailsRepositoryDefault(
                                singleton.orderDetailsApi.get(), new app.orderdetails2.OrderDetailsStateMapper())),
                        component.strings(), new app.util.AppHelpers(), singleton.createTracker());
            case 1204:
                // The cookie consent type is worked out from the user's country, which
                // UserCountryRepository reads from the cached profile actor. The Omnibus items
                // check reads that same actor's provider.
                return new com.dalterel.account.legalInfo.LegalInfoViewModel(singleton.appModule.a,
                        new app.legalinfo.GetCookieConsentTypeUseCase(new account.country.UserCountryRepository(singleton.userProfileCacheActor.get())),
                        new app.legalinfo.ShouldDisplayOmnibusDirectiveItemsUseCaseDefault(singleton.userProfileCacheActor.get()),
                        component.ioDispatcher());
            case 1205: {
                // One country repository, over the country selection API and the cached profile,
                // backs both the list use case and the set use case.
                app.country.CountryRepositoryDefault countries = new app.country.CountryRepositoryDefault(singleton.countrySelectionApi.get(),
                        singleton.userProfileCacheActor.get());
                return new com.dalterel.account.countrySelection.view.CountrySelectionViewModel(singleton.appModule.a,
                        new app.countryselection.GetCountryListUseCaseDefault(countries), new app.countryselection.SetCountryUseCaseDefault(countries),
                        singleton.createTracker(), component.ioDispatcher());
            }
            case 1206: {
                // The user's email and push choices on the server.
                app.marketing.MarketingPreferencesRepositoryDefault repository =
                        new app.marketing.MarketingPreferencesRepositoryDefault(singleton.marketingPreferencesApi.get());
                // The get use case and the updater share the one repository built above, and each
                // also gets a strings resolver.
                return new com.dalterel.account.marketingpreferences.view.MarketingPreferencesViewModel(
                        new com.dalterel.account.marketingpreferences.domain.GetMarketingPreferencesUseCase(repository, component.strings()),
                        new com.dalterel.account.marketingpreferences.domain.PreferencesUpdater(repository, component.strings()),
                        new account.marketingpreferences.view.PreferenceEventMapper(singleton.createTracker()), component.strings(),
                        component.ioDispatcher());
            }
            default:
                // Reached only for an id outside 1200 to 1206. The thrown AssertionError carries
                // the id, so a mismatch with SwitchingProvider.get shows which number was asked
                // for.
                throw new AssertionError(id);
        }
    }
}
