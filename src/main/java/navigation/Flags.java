/*
 * Exposes one shared constant, value, which is always Boolean.TRUE.
 */
package navigation;

public final class Flags {

    public static final Boolean value = Boolean.TRUE;
}
