/*
 * A singleton Kotlin one-argument function that wraps a Context in LocaleContextWrapper, so that
 * the wrapped context can serve the app's locale data.
 */
package app.locale;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import localecontext.LocaleContextWrapper;

public final class LocaleContextWrapperFunction extends Lambda implements Function1 {

    public static final LocaleContextWrapperFunction INSTANCE = new LocaleContextWrapperFunction();

    public LocaleContextWrapperFunction() {
        // The argument 1 is the lambda's arity, matching Function1.
        super(1);
    }

    // Wraps the context unless it is already wrapped
    @Override
    public final Object invoke(Object p1) {
        Context context = (Context) p1;
        LocaleHelper localeHelper = LocaleManager.localeHelper;
        // A context that is already a LocaleContextWrapper comes back unchanged, so repeated calls
        // never stack wrappers.
        return !(context instanceof LocaleContextWrapper) ? new LocaleContextWrapper(context) : context;
    }

}
