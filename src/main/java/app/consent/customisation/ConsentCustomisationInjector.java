package app.consent.customisation;

/**
 * Injector for GDPRCookiesConsentCustomisationFragment, called from its Hilt base
 * BaseCustomisationBottomSheetFragment. The fragment has no injected fields.
 */
public interface ConsentCustomisationInjector {

  void injectGDPRCookiesConsentCustomisationFragment();
}
