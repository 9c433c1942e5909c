/*
 * A named node in a singly linked chain of raw attribute data, plus helpers that size and write
 * the Synthetic, Signature and Deprecated attributes from access flags and a signature index.
 * computeAttributesSize and putAttributes test the same three conditions, so the counted size
 * equals the bytes later written to the ByteVector.
 */
package bytecode.attr;

public final class Attribute {
    public final String name;
    public byte[] data;
    public Attribute next;

    public Attribute(String name) {
        this.name = name;
    }

    public static int computeAttributesSize(LegalInfo legalInfo, int flags, int signatureIndex) {
        int size = 0;
        // Synthetic is emitted only for major versions below 49; each attribute costs a 2-byte
        // name index plus a 4-byte length, so 6 bytes with an empty body.
        if ((flags & 4096) != 0 && legalInfo.majorVersion < 49) {
            legalInfo.newUtf8("Synthetic");
            size = 6;
        }
        if (signatureIndex != 0) {
            legalInfo.newUtf8("Signature");
            // Signature adds a 2-byte index body, giving 8; with all three present the total is 6
            // + 8 + 6 = 20.
            size += 8;
        }
        if ((131072 & flags) != 0) {
            legalInfo.newUtf8("Deprecated");
            size += 6;
        }
        return size;
    }

    public static void putAttributes(LegalInfo legalInfo, int flags, int signatureIndex, ByteVector output) {
        if ((flags & 4096) != 0 && legalInfo.majorVersion < 49) {
            output.putShort(legalInfo.newUtf8("Synthetic"));
            output.putInt(0);
        }
        if (signatureIndex != 0) {
            output.putShort(legalInfo.newUtf8("Signature"));
            output.putInt(2);
            output.putShort(signatureIndex);
        }
        if ((flags & 131072) != 0) {
            output.putShort(legalInfo.newUtf8("Deprecated"));
            output.putInt(0);
        }
    }

    public static final class AttributeList {
        public int size;
        public Attribute[] attributes = new Attribute[6];

        // Adds every attribute of the chain whose name is not in the list yet
        public final void addAttributes(Attribute attributes) {
            while (attributes != null) {
                boolean found = false;
                for (int i = 0; i < size; ++i) {
                    if (this.attributes[i].name.equals(attributes.name)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    // Grows by six slots when full; for example, a seventh distinct name copies
                    // the six entries into a 12-slot array.
                    if (size >= this.attributes.length) {
                        Attribute[] newAttributes = new Attribute[this.attributes.length + 6];
                        System.arraycopy(this.attributes, 0, newAttributes, 0, size);
                        this.attributes = newAttributes;
                    }
                    this.attributes[size++] = attributes;
                }
                attributes = attributes.next;
            }
        }
    }
}
