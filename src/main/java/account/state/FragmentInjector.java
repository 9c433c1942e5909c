/*
 * Lets the generated component inject dependencies into MainAccountFragment.
 */
package account.state;

public interface FragmentInjector {
    void inject(MainAccountFragment fragment);
}
