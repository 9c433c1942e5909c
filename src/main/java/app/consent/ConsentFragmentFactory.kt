/*
 * Builds the four cookie-consent dialogs on demand, a new instance per call. The two customisation
 * sheets get a footer flag and caller-chosen cancelability, and the other two are never
 * cancelable.
 */
package app.consent

import app.consent.customisation.GDPRCookiesConsentCustomisationFragment
import app.gartenix.GarteNixFragment
import app.hilt.CookiesConsentFragment
import app.navigation2.FeatureFragmentFactory
import app.support.checks.CommonUtils
import app.ui.common.GarteNixCustomisationFragment

/**
 * Makes the cookie-consent screens (moved out of CommonUtils, which implemented this factory next to
 * its shared helpers).
 */
class ConsentFragmentFactory : FeatureFragmentFactory {

    /**
     * this. is needed inside apply, because the bare name would mean the parameter, not the
     * dialog's property.
     */
    override fun createSearchFragment(isCancelable: Boolean, showFooter: Boolean) = GDPRCookiesConsentCustomisationFragment().apply {
        // The footer flag travels in the arguments bundle under EXTRA_SHOW_FOOTER.
        arguments = CommonUtils.toBundle(Pair<String, Any?>("EXTRA_SHOW_FOOTER", showFooter))
        this.isCancelable = isCancelable
    }

    override fun createBrandFragment(isCancelable: Boolean, showFooter: Boolean) = GarteNixCustomisationFragment().apply {
        arguments = CommonUtils.toBundle(Pair<String, Any?>("EXTRA_SHOW_FOOTER", showFooter))
        this.isCancelable = isCancelable
    }

    /**
     * False means back or an outside tap cannot dismiss the dialog.
     */
    override fun createWishlistFragment() = CookiesConsentFragment().apply {
        isCancelable = false
    }

    override fun createProfileFragment() = GarteNixFragment().apply {
        isCancelable = false
    }
}
