/*
 * Packet header of kind 0 with three int values, laid out like the kind 1 header. Its builder
 * fixes kind 0, starts all values at zero, and is passed to the constructor to create the header.
 */
package app.packet;

public final class PacketHeaderZero extends PacketHeader {
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public PacketHeaderZero(PacketHeaderZeroBuilder packetHeaderZeroBuilder) {
        super(packetHeaderZeroBuilder);
        this.firstValue = packetHeaderZeroBuilder.firstValue;
        this.secondValue = packetHeaderZeroBuilder.secondValue;
        this.thirdValue = packetHeaderZeroBuilder.thirdValue;
    }

    @Override
    public final byte[] toBytes() {
        // Values go into offsets 16, 20 and 24 after the common fields, matching the kind 1
        // layout, so the kind written at offset 12 is what tells the two apart.
        byte[] bytes = super.toBytes();
        android.support.v4.media.b_2.Q(this.firstValue, 16, bytes);
        android.support.v4.media.b_2.Q(this.secondValue, 20, bytes);
        android.support.v4.media.b_2.Q(this.thirdValue, 24, bytes);
        return bytes;
    }

    public static final class PacketHeaderZeroBuilder extends PacketHeader.PacketHeaderBuilder {
        public int firstValue = 0;
        public int secondValue = 0;
        public int thirdValue = 0;

        @Override
        public final PacketHeader.PacketHeaderBuilder self() {
            return this;
        }

        public PacketHeaderZeroBuilder() {
            super(0);
        }
    }
}
