/*
 * Holds one shared public Boolean constant, whose value is true, for app-wide use.
 */
package app.advertising;

public final class AppConstants {

    public static final Boolean TRUE_FLAG = true;

}
