package app.di;

/**
 * Gathers the activity-level injector interfaces into one type. ApplicationComponentImpl supplies
 * their methods, and many of them are empty.
 */
public abstract class ApplicationComponent implements onboarding2.OnboardingFlowInjector, signup3.SignupInjector, jv.a_2.a_3, dagger.hilt.android.internal.managers.FragmentComponentManager.a_2, dagger.hilt.android.internal.managers.ViewComponentManager.a_2, lv.a_2, theme.ThemeInjector, app.checkout.CheckoutActivityInjector, advancedfilters.FilterEntryPoint, app.googlepay.GooglePayActivityInjector, webview.ActivityInjector, app.home.HomeActivityInjector, app.login.ui.LoginActivityInjector, app.resetpassword2.ResetPasswordActivityInjector, toolbar.ToolbarInjector, app.onboarding.completed.OnboardingInjector, app.gallery.GalleryInjector, app.splash.flow.SplashInjector, app.welcome.coroutines.WelcomeInjector {
}
