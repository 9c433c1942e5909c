/*
 * Encoder step that copies length input bytes starting at start, each as 8 bits, after a length
 * header written by write.
 */
package app.codec;

import bits.BitWriter;

public final class LiteralRun extends EncodeStep {
    public final short start;
    public final short length;

    public LiteralRun(EncodeStep previous, int start, int length) {
        super(previous);
        this.start = (short)start;
        this.length = (short)length;
    }

    @Override
    public final void write(BitWriter writer, byte[] input) {
        for (int j = 0; j < this.length; ++j) {
            // A length header precedes the run and, for runs of up to 62 bytes, the second block of 31
            if (j == 0 || (j == 31 && this.length <= 62)) {
                // The value 31 in 5 bits marks a literal header; the run's length follows it.
                writer.writeBits(31, 5);
                if (this.length > 62) {
                    // Runs longer than 62 carry one 16-bit length; for length 100 it writes 31
                    // then 69 once, and no second header.
                    writer.writeBits(this.length - 31, 16);
                } else if (j == 0) {
                    // For length 40 this writes 31 with 31, and the header at j == 31 writes 31
                    // with the remaining 9.
                    writer.writeBits(Math.min(this.length, 31), 5);
                } else {
                    writer.writeBits(this.length - 31, 5);
                }
            }
            writer.writeBits(input[this.start + j], 8);
        }
    }

    @Override
    public final String toString() {
        // Shows the inclusive byte range, so start 10 and length 5 print <10::14>.
        return "<" + (int)this.start + "::" + ((int)this.start + (int)this.length - 1) + ">";
    }
}
