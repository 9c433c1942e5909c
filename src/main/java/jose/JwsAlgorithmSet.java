/*
 * Keeps a non-null set of JWS algorithms as a read-only view.
 */
package jose;

import java.util.Collections;
import java.util.Set;

import hu.n_2;

public abstract class JwsAlgorithmSet {

    public final Set<n_2> algorithms;

    public final lu.a_2 helper = new lu.a_2(0);

    public JwsAlgorithmSet(Set<n_2> algs) {
        if (algs == null) {
            throw new IllegalArgumentException("The supported JWS algorithm set must not be null");
        }
        // unmodifiableSet wraps rather than copies, so later changes to algs still show through.
        algorithms = Collections.unmodifiableSet(algs);
    }
}
