package android.support.v4.media;

/**
 * Shrunken project class that the shrinker merged several things into: the base class that
 * app.productdetails2.ProductInfoUiSection extends (built with a class id, 0 there) and the byte
 * packing the packet headers use to fill their fixed-size byte arrays (big-endian).
 */
public class b_2 {
    public final int classId;

    public b_2(int classId) {
        this.classId = classId;
    }

    /** Writes value as 4 big-endian bytes at out[offset..offset+3]. */
    public static void Q(int value, int offset, byte[] out) {
        out[offset] = (byte) (value >>> 24);
        out[offset + 1] = (byte) (value >>> 16);
        out[offset + 2] = (byte) (value >>> 8);
        out[offset + 3] = (byte) value;
    }

    /** Writes value as 8 big-endian bytes at out[offset..offset+7]. */
    public static void e0(int offset, long value, byte[] out) {
        Q((int) (value >>> 32), offset, out);
        Q((int) value, offset + 4, out);
    }
}
