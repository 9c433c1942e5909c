/*
 * Converts between app objects and wire or JSON forms: apply turns a CheckoutEvent into a protobuf
 * byte array of exactly its serialized size, and parse builds a BinaryImage from one JSON object.
 * The remaining static helpers build strings, chains and map entries, and map selection states to
 * names. None of them keep state between calls.
 */
package app.packet;

import android.util.Base64;
import android.util.JsonReader;

import com.google.protobuf.CodedOutputStream;

import app.api.ApiResponseMapper;
import app.checkout.CheckoutEvent;
import app.config.JsonConfigParser;
import app.convert.Converter;
import app.format.Segment;
import app.paths.Chain;
import app.report.BinaryImage;
import app.report.PaymentMethod2;

import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Logger;

public final class EntryCodec implements JsonConfigParser.JsonConfigCallback, Converter {
    /**
     * Returns the builder's whole contents, not just the newly appended part, and leaves the
     * builder modified.
     */
    public static String appendAndBuild(StringBuilder builder, Segment segment, char separator) {
        builder.append(segment);
        builder.append(separator);
        return builder.toString();
    }

    public static Chain join(Chain first, Chain second, Chain third) {
        // Works on a copy of first, so first itself is not changed by the appends.
        return first.copy().append(second).append(third);
    }

    public static void putMapping(int first, int second, ApiResponseMapper mapper, HashMap map, Integer key) {
        map.put(key, new MapperEntry(first, second, mapper));
    }

    @Override
    public Object apply(Object obj) {
        CheckoutEvent event = (CheckoutEvent) obj;
        try {
            int size = event.getSerializedSize();
            // The buffer is sized exactly to the serialized size the event reports.
            byte[] bytes = new byte[size];
            Logger logger = CodedOutputStream.b;
            CodedOutputStream.a_2 output = new CodedOutputStream.a_2(bytes, size);
            event.writeTo(output);
            // A nonzero result here after writing makes the method fail instead of returning the
            // buffer.
            if (output.U() != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            return bytes;
        } catch (IOException e) {
            // Wrapped in an unchecked exception whose message is the event's own text for
            // byte-array serialization.
            throw new RuntimeException(event.serializingErrorMessage("byte array"), e);
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        BinaryImage.Builder builder = new BinaryImage.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                // Keys may come in any order; keys not listed are skipped, and missing ones keep
                // the builder's defaults.
                case "baseAddress":
                    builder.baseAddress = jsonReader.nextLong();
                    break;
                case "name":
                    String name = jsonReader.nextString();
                    if (name != null) {
                        builder.name = name;
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case "size":
                    builder.size = jsonReader.nextLong();
                    break;
                case "uuid":
                    String encodedUuid = jsonReader.nextString();
                    // Flag 2 is Base64.NO_WRAP; the decoded bytes are turned into text with
                    // PaymentMethod2.CHARSET.
                    byte[] uuidBytes = Base64.decode(encodedUuid, 2);
                    builder.uuid = new String(uuidBytes, PaymentMethod2.CHARSET);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    /**
     * Values 1 to 3 have names; all others give the string "null".
     */
    public static String selectionStateName(int value) {
        if (value == 1) {
            return "SELECTED";
        }
        if (value == 2) {
            return "UNSELECTED";
        }
        if (value == 3) {
            return "CURRENT";
        }
        return "null";
    }
}
