/*
 * Fixed-size grid of byte cells addressed by x and y, with a text dump for inspecting its
 * contents.
 */
package util.bytematrix;

import java.lang.reflect.Array;

public final class BitMatrix {
    public final byte[][] bytes;
    public final int height;
    public final int width;

    public BitMatrix(int width, int height) {
        // Stored row-major as bytes[y][x]; every cell starts at 0, and coordinates out of range
        // throw ArrayIndexOutOfBoundsException.
        this.bytes = (byte[][]) Array.newInstance(Byte.TYPE, height, width);
        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) {
        return this.bytes[y][x];
    }

    public final void set(int x, int y, int value) {
        // The int is narrowed to its low 8 bits, so 256 stores 0 and 257 stores 1.
        this.bytes[y][x] = (byte) value;
    }

    public final void setBit(int x, int y, boolean value) {
        this.bytes[y][x] = value ? (byte) 1 : (byte) 0;
    }

    @Override
    public final String toString() {
        // Each cell prints as two characters: a 0 cell as " 0", a 1 cell as " 1", and any other
        // value as two spaces. Each row ends with a newline, so a 2x1 grid holding 1 and 0 prints
        // " 1 0\n".
        StringBuilder builder = new StringBuilder((this.width * 2 * this.height) + 2);
        int rows = this.height;
        for (int y = 0; y < rows; y++) {
            byte[] row = this.bytes[y];
            int columns = this.width;
            for (int x = 0; x < columns; x++) {
                byte cell = row[x];
                if (cell != 0) {
                    if (cell != 1) {
                        builder.append("  ");
                    } else {
                        builder.append(" 1");
                    }
                } else {
                    builder.append(" 0");
                }
            }
            builder.append('\n');
        }
        return builder.toString();
    }
}
