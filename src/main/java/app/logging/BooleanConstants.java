/*
 * Holds shared boxed true and false values for reuse.
 */
package app.logging;

public final class BooleanConstants {
  public static final Boolean trueValue = Boolean.valueOf(true);

  public static final Boolean falseValue = Boolean.valueOf(false);
}
