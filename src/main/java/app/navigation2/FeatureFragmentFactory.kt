/*
 * Declares factories for four fragments. Only the search and brand ones take the bannerAvailable
 * and ccpa flags, and each method returns the concrete fragment type named in its signature.
 */
package app.navigation2

import app.consent.customisation.GDPRCookiesConsentCustomisationFragment
import app.hilt.CookiesConsentFragment
import app.gartenix.GarteNixFragment
import app.ui.common.GarteNixCustomisationFragment

interface FeatureFragmentFactory {
    fun createSearchFragment(bannerAvailable: Boolean, ccpa: Boolean): GDPRCookiesConsentCustomisationFragment
    fun createBrandFragment(bannerAvailable: Boolean, ccpa: Boolean): GarteNixCustomisationFragment
    fun createWishlistFragment(): CookiesConsentFragment
    fun createProfileFragment(): GarteNixFragment
}
