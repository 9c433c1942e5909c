/*
 * Activity-level component type. It joins Hilt's activity component with the injector interfaces
 * of many screens and the view-model factory entry points, so one implementation can inject each
 * listed activity and serve its view-model factories.
 */
package app.di;

public abstract class ApplicationComponent implements dagger.hilt.android.components.ActivityComponent, app.viewmodel.hilt.ViewModelFactories.ActivityFactoryProvider, onboarding2.OnboardingFlowInjector, signup3.SignupInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, theme.ThemeInjector, app.checkout.CheckoutActivityInjector, advancedfilters.FilterEntryPoint, app.googlepay.GooglePayActivityInjector, webview.ActivityInjector, app.home.HomeActivityInjector, app.login.ui.LoginActivityInjector, app.resetpassword2.ResetPasswordActivityInjector, toolbar.ToolbarInjector, app.onboarding.completed.OnboardingInjector, app.gallery.GalleryInjector, app.splash.flow.SplashInjector, app.navigation2.WelcomeInjector {
}
