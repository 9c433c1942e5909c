/*
 * Injection hook that the fragment base reaches by casting its generated component.
 */
package app.checkout.outcome;

public interface FragmentInjector {
	void inject();
}
