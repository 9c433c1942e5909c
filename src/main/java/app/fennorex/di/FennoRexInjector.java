/*
 * Entry point that FennoRexFragmentBase calls, with no argument, on first attach.
 */
package app.fennorex.di;

public interface FennoRexInjector {
    void injectFennoRexFragment();
}
