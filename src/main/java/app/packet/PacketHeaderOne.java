/*
 * Packet header of kind 1 that adds three int values to the common header fields. Its builder sets
 * kind 1 and leaves the three values at zero unless they are assigned. The header is created by
 * passing the builder to the constructor.
 */
package app.packet;

public final class PacketHeaderOne extends PacketHeader {
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public PacketHeaderOne(PacketHeaderOneBuilder packetHeaderOneBuilder) {
        super(packetHeaderOneBuilder);
        this.firstValue = packetHeaderOneBuilder.firstValue;
        this.secondValue = packetHeaderOneBuilder.secondValue;
        this.thirdValue = packetHeaderOneBuilder.thirdValue;
    }

    @Override
    public final byte[] toBytes() {
        // Starts from the base layout and writes the three values at offsets 16, 20 and 24, the
        // slots the base leaves free.
        byte[] bytes = super.toBytes();
        android.support.v4.media.b_2.Q(this.firstValue, 16, bytes);
        android.support.v4.media.b_2.Q(this.secondValue, 20, bytes);
        android.support.v4.media.b_2.Q(this.thirdValue, 24, bytes);
        return bytes;
    }

    public static final class PacketHeaderOneBuilder extends PacketHeader.PacketHeaderBuilder {
        public int firstValue = 0;
        public int secondValue = 0;
        public int thirdValue = 0;

        @Override
        public final PacketHeader.PacketHeaderBuilder self() {
            return this;
        }

        public PacketHeaderOneBuilder() {
            super(1);
        }
    }
}
