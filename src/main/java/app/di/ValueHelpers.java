/*
 * Static helpers with no shared state: two map integer codes to constant names, one joins three
 * strings, one applies a linear rescale, and one creates a Retrofit service after null checks.
 */
package app.di;

import retrofit2.Retrofit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ValueHelpers
{

    /**
     * Codes 1 to 8 map in order, so 8 gives "EXCELLENT"; any other value hits throw null, which
     * raises a NullPointerException.
     */
    public static String conditionName(int value)
    {
        if (value == 1) {
            return "OTHER";
        }
        if (value == 2) {
            return "NEW";
        }
        if (value == 3) {
            return "GOOD";
        }
        if (value == 4) {
            return "FAIR";
        }
        if (value == 5) {
            return "POOR";
        }
        if (value == 6) {
            return "USED";
        }
        if (value == 7) {
            return "REFURBISHED";
        }
        if (value != 8) {
            throw null;
        }
        return "EXCELLENT";
    }

    public static String concatThree(String first, String second, String third)
    {
        return first + second + third;
    }

    /**
     * Codes other than 1 and 2 return the string "null", not a null reference.
     */
    public static String sessionEventName(int value)
    {
        if (value == 1) {
            return "SESSION_STARTED";
        }
        if (value == 2) {
            return "SESSION_ENDED";
        }
        return "null";
    }

    /**
     * For example, value 5, sub 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float lerpScaled(float value, float sub, float scale, float offset)
    {
        return (value - sub) * scale + offset;
    }

    /**
     * key is the parameter name reported if registry is null, and message is the text reported if
     * create returns null.
     */
    public static Object resolveNotNull(Retrofit registry, String key, Class clazz, String message)
    {
        Intrinsics.checkNotNullParameter(registry, key);
        Object obj = registry.create(clazz);
        Intrinsics.checkNotNullExpressionValue(obj, message);
        return obj;
    }
}
