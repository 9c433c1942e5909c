/*
 * Runs one of two deferred actions, chosen by kind. Any nonzero kind hands a ValueProvider to a
 * LazyProviderSet, and kind 0 logs a login heartbeat event through the logger's event logger.
 */
package app.login;

import android.os.Bundle;

import app.components.LazyProviderSet;
import app.components.ValueProvider;
import app.crash.CrashShield;

public final class LoggingRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public LoggingRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            LazyProviderSet providerSet = (LazyProviderSet) this.target;
            ValueProvider provider = (ValueProvider) this.argument;
            // Locking on the set makes the null check and the add one step for any other code that
            // locks on the same set.
            synchronized (providerSet) {
                // Until the values exist, keep the provider for later
                if (providerSet.values == null) {
                    providerSet.pendingProviders.add(provider);
                } else {
                    providerSet.values.add(provider.get());
                }
            }
            return;
        }
        LoginEventLogger logger = (LoginEventLogger) this.target;
        Bundle bundle = (Bundle) this.argument;
        // Logging is skipped while CrashShield is disabled for LoginEventLogger, and any throwable
        // goes to CrashShield instead of escaping run().
        if (!CrashShield.isDisabled(LoginEventLogger.class)) {
            try {
                logger.eventLogger.log(bundle, "fb_mobile_login_heartbeat");
            } catch (Throwable e) {
                CrashShield.handleThrowable(LoginEventLogger.class, e);
            }
        }
    }
}
