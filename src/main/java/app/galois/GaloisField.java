/*
 * Builds exponent and logarithm tables for a binary finite field of a given size, and multiplies
 * field elements through those tables. The constructor fills expTable with successive doublings
 * reduced by the primitive value and then inverts it into logTable. It also creates the zero
 * polynomial that GenericGFPoly returns for zero products. Several fields are shared as constants.
 */
package app.galois;

import analytics.AnalyticsUtils;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_256_285 = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_256_301 = new GaloisField(301, 256, 1);
    public final GenericGFPoly zero;
    public final int size;
    public final int[] expTable;
    public final int[] logTable;
    public final int generatorBase;
    public final int primitive;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                // Once doubling reaches size, XOR with primitive and the mask bring x back into
                // 0..size-1; for size 16 and primitive 19, 8 doubles to 16 and (16^19)&15 gives 3.
                x = (x ^ primitive) & (size - 1);
            }
        }
        for (int i2 = 0; i2 < size - 1; i2++) {
            this.logTable[this.expTable[i2]] = i2;
        }
        this.zero = new GenericGFPoly(this, new int[]{0});
        new GenericGFPoly(this, new int[]{1});
    }

    public final String toString() {
        StringBuilder resultSb = new StringBuilder("GF(0x");
        resultSb.append(Integer.toHexString(this.primitive));
        resultSb.append(',');
        return AnalyticsUtils.appendIntChar(resultSb, this.size, ')');
    }

    public final int multiply(int a, int b) {
        // Zero has no logarithm, so it is handled before the table lookup.
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] expTable_ref = this.expTable;
        int[] logTable_ref = this.logTable;
        return expTable_ref[(logTable_ref[a] + logTable_ref[b]) % (this.size - 1)];
    }
}
