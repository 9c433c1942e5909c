/*
 * Contract the fragment component implements so the purchase authentication base fragment can
 * request injection.
 */
package app.checkout.auth;

public interface PurchaseAuthenticationInjector {
    public void injectPurchaseAuthenticationFragment();
}
