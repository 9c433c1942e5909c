/*
 * Looks up an Android system property by running the getprop binary as a child process and reading
 * the first line it prints. Any exception is logged through BrazeLogger with the shared message
 * lambda at error priority. When the process was started, the finally block closes its output
 * stream and destroys it, whether the read succeeded or not.
 */
package app.core;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import com.braze.support.BrazeLogger;

public final class SystemProperties {

    public static final SystemProperties INSTANCE = new SystemProperties();

    private SystemProperties() {
    }

    // Reads one Android system property through the getprop binary; returns "" on failure.
    public static final String getSystemProperty(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String property;
        Process process = null;
        try {
            // Passing the command as an array keeps key as a single argument, with no shell
            // parsing.
            process = Runtime.getRuntime().exec(new String[]{"/system/bin/getprop", key});
            InputStream inputStream = process
                    .getInputStream();
            Intrinsics.checkNotNullExpressionValue(inputStream, "getRuntime()\n           \u2026             .inputStream");
            Charset charset = Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
            // Wraps the reader in a buffer unless it already is one.
            property = ((Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader
                    : new BufferedReader(inputStreamReader, 8192)).readLine();
            // If getprop prints nothing, readLine returns null and this check throws, so the catch
            // yields the empty string.
            Intrinsics.checkNotNullExpressionValue(property, "{\n            Runtime.ge\u2026er().readLine()\n        }");
        } catch (Exception e) {
            BrazeLogger.INSTANCE.brazelog(INSTANCE, BrazeLogger.Priority.E, e, LogTagErrorMessage.INSTANCE);
            property = "";
        } finally {
            if (process != null) {
                try {
                    // Close errors are swallowed so that destroy still runs.
                    process.getInputStream().close();
                } catch (Exception ignored) {
                }
                process.destroy();
            }
        }
        return property;
    }
}
