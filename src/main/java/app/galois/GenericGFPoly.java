/*
 * Represents a polynomial over a GaloisField as a coefficient array ordered from the highest
 * degree down to the constant term. The constructor strips leading zeros, so coefficients[0] is
 * nonzero unless the polynomial is the single-element zero; this lets isZero test one slot. add
 * combines two polynomials of the same field term by term with XOR. multiplyByMonomial scales by a
 * field element and shifts up by a degree, and toString prints each coefficient as a power of a.
 */
package app.galois;

public final class GenericGFPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GenericGFPoly(GaloisField field, int[] coefficients) {
        // An empty array is rejected; at least the constant term must be present.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Trimming applies only when there is more than one coefficient and the first is zero;
        // e.g. {0,0,5,1} becomes {5,1}, and an all-zero array becomes {0}. Otherwise the caller's
        // array is kept as is, not copied.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] newArr = new int[coefficientsLength - firstNonZero];
            System.arraycopy(coefficients, firstNonZero, newArr, 0, newArr.length);
            this.coefficients = newArr;
            return;
        }
        this.coefficients = coefficients;
    }

    public final GenericGFPoly add(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // A zero operand returns the other polynomial object itself without allocating.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] largerCoefficients = this.coefficients;
        int[] smallerCoefficients = other.coefficients;
        // Arrays are aligned at their constant ends, and the longer one's extra high-order terms
        // are copied unchanged; e.g. {3,1,2}+{4,6} has lengthDiff 1 and gives {3, 1^4, 2^6} =
        // {3,5,4}.
        if (largerCoefficients.length <= smallerCoefficients.length) {
            int[] temp = largerCoefficients;
            largerCoefficients = smallerCoefficients;
            smallerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            // Addition and subtraction in the field are both XOR.
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }
        return new GenericGFPoly(this.field, sumDiff);
    }

    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    public final GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient returns the shared zero of this polynomial's field.
        if (coefficient == 0) {
            return this.field.zero;
        }
        int size = this.coefficients.length;
        // The extra degree slots at the end stay 0, which multiplies by x^degree; e.g. {2,1} with
        // degree 2 and coefficient c gives {m(2,c), m(1,c), 0, 0}, where m is the field's
        // multiply.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = this.field.multiply(this.coefficients[i], coefficient);
        }
        return new GenericGFPoly(this.field, product);
    }

    public final String toString() {
        StringBuilder result = new StringBuilder((this.coefficients.length - 1) * 8);
        for (int degree = this.coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = this.coefficients[(this.coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    GaloisField gf = this.field;
                    if (coefficient == 0) {
                        gf.getClass();
                        throw new IllegalArgumentException();
                    }
                    // Coefficients are printed as a raised to their logarithm, so the printed
                    // exponent comes from the field's logTable.
                    int log = gf.logTable[coefficient];
                    if (log == 0) {
                        result.append('1');
                    } else if (log == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(log);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
