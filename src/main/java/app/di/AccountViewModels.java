package app.di;

import androidx.lifecycle.ViewModel;

import com.dalterel.account.mainAccount.view.AccountViewModel;

/**
 * The view models of the account screens (account, gender, country, legal info, marketing
 * preferences, orders), built for AppViewModelComponent's SwitchingProvider under their case ids.
 */
final class AccountViewModels {
    private AccountViewModels() {
    }

    static ViewModel create(AppViewModelComponent component, int id) {
        AppComponent singleton = component.singletonImpl;
        switch (id) {
            case 1200:
                return new AccountViewModel(singleton.appModule.a, component.strings(), singleton.sharedPreferences.get(),
                        singleton.userProfileCacheActor.get(), component.ioDispatcher());
            default:
                throw new AssertionError(id);
        }
    }
}
