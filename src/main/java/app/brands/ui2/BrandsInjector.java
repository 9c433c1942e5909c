package app.brands.ui2;

/**
 * Injector of the onboarding brands step (GalleNoFragment). The fragment has no injected fields,
 * so the method takes no argument.
 */
public interface BrandsInjector {
    void injectGalleNoFragment();
}
