/*
 * Immutable value object that carries one non-null NetworkRequest, with equality, hashing and text
 * form all taken solely from that request.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchSucceededEvent {
    public DispatchSucceededEvent(NetworkRequest request) {
        // A null request throws here, so later hashCode and equals calls never meet a null field.
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }

    @Override
    public String toString() {
        return "DispatchSucceededEvent(request=" + request + ')';
    }

    public final NetworkRequest getRequest() {
        return request;
    }

    @Override
    public int hashCode() {
        return request.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DispatchSucceededEvent)) {
            return false;
        }
        DispatchSucceededEvent dispatchSucceededEvent = (DispatchSucceededEvent) other;
        // Events that wrap equal requests compare equal even when they are different objects.
        if (!Intrinsics.areEqual(request, dispatchSucceededEvent.request)) {
            return false;
        }
        return true;
    }

    private final NetworkRequest request;
}
