/*
 * Immutable state in a bit-cost search for the encoder: the current mode, the chain of encode
 * steps so far, a pending literal count and the total bits spent. Every add method returns a new
 * state that extends the step chain with BitsRun steps, paying a mode-change code from CostTable
 * when needed. addLiteral only counts pending bytes, and flushRun turns them into a LiteralRun.
 * costsLessThan compares two states reached at the same point.
 */
package app.codec;

public final class ParseState {
    private static final int MODE_ZERO = 0;
    private static final int MODE_SHORT = 2;
    private static final int MODE_LONG = 4;

    public static final ParseState EMPTY;

    /**
     * Indexes the rows and columns of the CostTable arrays.
     */
    public final int mode;
    public final EncodeStep step;
    /**
     * Literal bytes counted in bits but not yet in the step chain.
     */
    public final int bytes;
    public final int bits;

    static {
        EMPTY = new ParseState(EncodeStep.START, MODE_ZERO, 0, 0);
    }

    public ParseState(EncodeStep toSetBits, int toSetMode,
                      int toSetLitLen, int totalBits) {
        step = toSetBits;
        mode = toSetMode;
        bytes = toSetLitLen;
        bits = totalBits;
    }

    public final ParseState addLiteral(int literalIdx) {
        int newMode = mode;
        int newBits = bits;
        EncodeStep newStep = step;

        // If currently in MODE_LONG or MODE_SHORT mode, transition to MODE_ZERO
        if ((mode == MODE_LONG) || (mode == MODE_SHORT)) {
            // The entry packs the code length in its upper 16 bits and the code in its lower 16.
            int modePairCode = CostTable.TRANSITION_CODES[mode][MODE_ZERO];
            int runBits = modePairCode >> 16;
            newMode = MODE_ZERO;
            newBits = bits + runBits;
            newStep = new BitsRun(newStep, modePairCode & 0xFFFF, runBits);
        }

        int prefixBits;

        if (bytes == 0 || bytes == 31) {
            // The first byte of a run and the 32nd each pay a 5+5-bit header plus 8 data bits; the
            // 63rd pays 9 because the run now takes one 5+16-bit header, 21 bits instead of the 20
            // already charged.
            prefixBits = 18;
        } else if (bytes == 62) {
            prefixBits = 9;
        } else {
            prefixBits = 8;
        }

        // Create state and add literal byte bits
        var literalState = new ParseState(newStep, newMode, bytes + 1, newBits + prefixBits);

        // A run that reaches its maximum length is flushed at once
        if (bytes + 1 == 2078) {
            // With literalIdx 2077 the run covers bytes 0 to 2077, since flushRun takes 2078 from
            // literalIdx + 1.
            return literalState.flushRun(literalIdx + 1);
        } else {
            return literalState;
        }
    }

    public final ParseState flushRun(int literalOut) {
        if (this.bytes == 0) {
            return this;
        } else {
            // The run ends just before literalOut: literalOut 10 with 4 pending bytes gives bytes
            // 6 to 9.
            var litRun = new LiteralRun(this.step, literalOut - this.bytes, bytes);
            // Bits stay the same because addLiteral already charged every byte and header.
            return new ParseState(litRun, mode, 0, bits);
        }
    }

    public final boolean costsLessThan(ParseState other) {
        var newBits = this.bits;
        var transCost = CostTable.TRANSITION_CODES[this.mode][other.mode];
        var modeTransBits = transCost >> 16;

        newBits += modeTransBits;
        // Charges 10 extra bits when the other state has pending literals and this one has none or
        // more of them; the <= makes ties go to this state.
        if (other.bytes > 0 && (this.bytes == 0 || this.bytes > other.bytes)) {
            newBits += 10;
        }

        return newBits <= other.bits;
    }

    public final ParseState addBackref(int mode2, int storeIdx) {
        int newBits = this.bits;
        int newMode;
        EncodeStep newStep = this.step;

        if (mode2 == this.mode) {
            newMode = this.mode;
        } else {
            var modeChangeCode = CostTable.TRANSITION_CODES[this.mode][mode2];
            var modeChangeBits = modeChangeCode >> 16;
            newBits = newBits + modeChangeBits;
            newMode = mode2;
            newStep = new BitsRun(newStep, modeChangeCode & 0xFFFF, modeChangeBits);
        }

        int totalBits;
        // Mode 2 stores the index in 4 bits; every other mode stores it in 5.
        if (mode2 == 2) {
            totalBits = 4;
        } else {
            totalBits = 5;
        }

        // Pending bytes become 0 without a LiteralRun, so flushRun has to run before this call or
        // those bytes are left out of the chain.
        return new ParseState(new BitsRun(newStep, storeIdx, totalBits), newMode, 0, totalBits + newBits);
    }

    public final ParseState addDistance(int distMode, int largeIdx) {
        int newBits = this.bits;
        int indexBits;
        EncodeStep newStep = this.step;
        if (this.mode == 2) {
            indexBits = 4;
        } else {
            indexBits = 5;
        }

        // The mode is unchanged and the cost is the index width plus 5, e.g. 4 + 5 = 9 bits in
        // mode 2.
        newBits += indexBits + 5;

        // The code comes from the current mode's row of SHIFT_CODES at column distMode, followed
        // by largeIdx in 5 bits.
        newStep = new BitsRun(newStep, CostTable.SHIFT_CODES[this.mode][distMode], indexBits);
        newStep = new BitsRun(newStep, largeIdx, 5);
        return new ParseState(newStep, this.mode, 0, newBits);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", CostTable.MODE_NAMES[this.mode], this.bits, this.bytes);
    }
}
