/*
 * Packet header of kind 2 with two int values, created through PacketHeaderTwoBuilder.build(). It
 * keeps the same 32-byte layout as the other headers, so its first extra slot is filled with zero.
 */
package app.packet;

public final class PacketHeaderTwo extends PacketHeader {
    public final int firstValue;
    public final int secondValue;

    public PacketHeaderTwo(PacketHeaderTwoBuilder packetHeaderTwoBuilder) {
        super(packetHeaderTwoBuilder);
        this.firstValue = packetHeaderTwoBuilder.firstValue;
        this.secondValue = packetHeaderTwoBuilder.secondValue;
    }

    @Override
    public final byte[] toBytes() {
        byte[] bytes = super.toBytes();
        // Offset 16 is written as 0, so the two values sit at 20 and 24, the same places as the
        // second and third values in the three-value headers.
        android.support.v4.media.b_2.Q(0, 16, bytes);
        android.support.v4.media.b_2.Q(this.firstValue, 20, bytes);
        android.support.v4.media.b_2.Q(this.secondValue, 24, bytes);
        return bytes;
    }

    public static final class PacketHeaderTwoBuilder extends PacketHeader.PacketHeaderBuilder {
        public int firstValue = 0;
        public int secondValue = 0;

        public final PacketHeader build() {
            return new PacketHeaderTwo(this);
        }

        @Override
        public final PacketHeader.PacketHeaderBuilder self() {
            return this;
        }

        public PacketHeaderTwoBuilder() {
            super(2);
        }
    }
}
