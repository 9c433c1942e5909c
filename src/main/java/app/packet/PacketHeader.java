/*
 * Base for fixed 32-byte packet headers whose common fields come from a self-typed builder.
 * Subclasses choose the kind through their builder constructor and fill offsets 16 to 27 after
 * calling super.toBytes().
 */
package app.packet;

public abstract class PacketHeader {
    public final int checksum;
    public final int kind;
    public final int sequence;
    public final long timestamp;

    /**
     * self() lets the chained setters return the concrete subclass builder; every field starts at
     * zero except kind, which is fixed at construction.
     */
    public static abstract class PacketHeaderBuilder<T extends PacketHeaderBuilder> {
        public int checksum = 0;
        public final int kind;
        public int length = 0;
        public long timestamp = 0;

        public abstract T self();

        public PacketHeaderBuilder(int kind) {
            this.kind = kind;
        }

        public final T withChecksum(int checksum) {
            this.checksum = checksum;
            return self();
        }

        public final T withLength(int length) {
            this.length = length;
            return self();
        }

        public final T withTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return self();
        }
    }

    public PacketHeader(PacketHeaderBuilder packetHeaderBuilder) {
        // sequence is taken from the builder's length field, which is set through withLength.
        this.sequence = packetHeaderBuilder.length;
        this.timestamp = packetHeaderBuilder.timestamp;
        this.kind = packetHeaderBuilder.kind;
        this.checksum = packetHeaderBuilder.checksum;
    }

    public byte[] toBytes() {
        // Common fields go to offsets 0, 4, 12 and 28; offsets 16 to 27 stay zero for subclasses
        // to fill.
        byte[] bArr = new byte[32];
        android.support.v4.media.b_2.Q(this.sequence, 0, bArr);
        android.support.v4.media.b_2.e0(4, this.timestamp, bArr);
        android.support.v4.media.b_2.Q(this.kind, 12, bArr);
        android.support.v4.media.b_2.Q(this.checksum, 28, bArr);
        return bArr;
    }
}
