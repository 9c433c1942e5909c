/*
 * Encoder step that writes a fixed code of bitCount bits.
 */
package app.codec;

import bits.BitWriter;

public final class BitsRun extends EncodeStep {
    public final short value;
    public final short bitCount;

    public BitsRun(EncodeStep previous, int value, int bitCount) {
        super(previous);
        this.value = (short)value;
        this.bitCount = (short)bitCount;
    }

    @Override
    public final void write(BitWriter writer, byte[] bytes) {
        writer.writeBits(this.value, this.bitCount);
    }

    @Override
    public final String toString() {
        // Masks the value to bitCount bits and sets one bit above them so leading zeros survive,
        // then drops that marker; for value 5 and bitCount 4, 10101 becomes <0101>.
        var binary = Integer.toBinaryString(this.value & (1 << this.bitCount) - 1 | 1 << this.bitCount | 1 << this.bitCount).substring(1);
        var builder = new StringBuilder();
        return builder.append("<").append(binary).append(">").toString();
    }
}
