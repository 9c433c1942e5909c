/*
 * Parses one JSON object into a file name and decoded bytes, failing if either is absent. The
 * class also holds unrelated static helpers: two map small integer codes to fixed labels, and the
 * others build an o_2 from a string, append a size to a builder, and register a provider
 * algorithm. The parser reads the whole object, so the reader must be positioned at its start.
 */
package app.model;

import android.util.Base64;
import android.util.JsonReader;

import androidx.lifecycle.i1_2;

import com.google.android.material.textfield.TextInputLayout;

import cy.o_2;
import cy.u_2;

import java.io.IOException;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class FileEntryJsonAdapter implements TextInputLayout.f_2, ib.b_2.a_2 {

    // Reads an object with a file name and Base64-encoded contents; both are required.
    @Override
    public Object c(JsonReader reader) throws IOException {
        reader.beginObject();
        String filename = null;
        byte[] contents = null;
        // Keys may come in any order. A repeated key overwrites the earlier value, and unknown
        // keys are skipped.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("filename")) {
                filename = reader.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
            } else if (name.equals("contents")) {
                // Decodes with NO_WRAP flags, and malformed Base64 makes decode throw
                // IllegalArgumentException.
                contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Gathers the names of absent keys so one exception can report both. An empty result means
        // both keys were read.
        String missing = filename == null ? " filename" : "";
        if (contents == null) {
            missing = i1_2.f(missing, " contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(i1_2.f("Missing required properties:", missing));
        }
        return new hb.f_2(filename, contents);
    }

    /**
     * Maps 1 and 2 to labels; any other code reaches throw null, which throws a
     * NullPointerException.
     */
    public static String getPlacementName(int i) {
        if (i == 1) {
            return "GRAPHIC";
        } else if (i == 2) {
            return "TOP";
        } else {
            throw null;
        }
    }

    public static String getStockLabel(int i) {
        if (i == 1) {
            return "OUT_OF_STOCK";
        }
        if (i == 2) {
            return "LOW_STOCK";
        }
        if (i == 3) {
            return "ON_SALE";
        }
        // Codes outside 1 to 4 return the four-character string "null", not a null reference.
        if (i != 4) {
            return "null";
        }
        return "TRENDING";
    }

    public static o_2 parseDocument(String str) {
        o_2 value = new o_2(str);
        return value.A();
    }

    /**
     * Appends source.size() after whatever sb already holds and returns the builder's full text,
     * so earlier content stays in the result.
     */
    public static String describeSize(u_2 source, StringBuilder sb) {
        sb.append(source.size());
        return sb.toString();
    }

    /**
     * Registers className under key on the provider, then returns prefix followed by suffix. The
     * return value does not depend on the registration.
     */
    public static String registerAlgorithm(ConfigurableProvider configurableProvider, String key, String className, String prefix, String suffix) {
        configurableProvider.addAlgorithm(key, className);
        return prefix + suffix;
    }
}
