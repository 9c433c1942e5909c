/*
 * Rounds a BigDecimal to two decimal places, breaking ties away from zero.
 */
package app.core;

import java.math.BigDecimal;
import java.math.RoundingMode;
import kotlin.jvm.internal.Intrinsics;

public final class DecimalRounding {
    public static final BigDecimal roundToCents(BigDecimal $this$roundToCents) {
        Intrinsics.checkNotNullParameter($this$roundToCents, "<this>");
        // For example, 2.345 becomes 2.35, -2.345 becomes -2.35, and 7 becomes 7.00.
        BigDecimal bd = $this$roundToCents.setScale(2, RoundingMode.HALF_UP);
        Intrinsics.checkNotNullExpressionValue(bd, "this.setScale(2, RoundingMode.HALF_UP)");
        return bd;
    }
}
