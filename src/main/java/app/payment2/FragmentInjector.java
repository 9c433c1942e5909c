/*
 * Cast target for the component returned to the fragment, which injects its fields.
 */
package app.payment2;

public interface FragmentInjector {
    void injectPaymentMethodFragment();
}
