package app.consent.customisation;

import app.gartenix.BaseBottomSheetDialogFragment;

/** Hilt base of the cookie customisation sheets (GDPRCookiesConsentCustomisationFragment, and the CCPA GarteNixCustomisationFragment, which has no injected fields): their context, injection and view models. */
public abstract class BaseCustomisationBottomSheetFragment extends BaseBottomSheetDialogFragment {
  @Override
  protected void injectFields() {
    ((ConsentCustomisationInjector) generatedComponent()).injectGDPRCookiesConsentCustomisationFragment();
  }
}
