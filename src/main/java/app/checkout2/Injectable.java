/*
 * Single-method hook that the fragment's component is cast to, so that onAttach can request
 * injection through inject26.
 */
package app.checkout2;

public interface Injectable {
    public void inject26();
}
