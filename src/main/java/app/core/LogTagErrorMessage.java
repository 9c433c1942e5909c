/*
 * Zero-argument function that supplies the error text logged when reading a system property fails;
 * one shared instance is handed to the logger.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogTagErrorMessage extends Lambda<String> implements Function0<String> {
    public static final LogTagErrorMessage INSTANCE = new LogTagErrorMessage();

    public LogTagErrorMessage() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "Caught exception while trying to read BrazeLogger tag from system properties.";
    }
}
