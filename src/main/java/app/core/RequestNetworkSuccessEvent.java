/*
 * Immutable wrapper around one non-null NetworkRequest whose equality, hash and string form depend
 * only on that request; it offers no accessor for the request.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class RequestNetworkSuccessEvent {

    private final NetworkRequest request;

    public RequestNetworkSuccessEvent(NetworkRequest request) {
        // Rejecting null here lets hashCode call request.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }

    @Override
    public String toString() {
        return "RequestNetworkSuccessEvent(request=" + request + ')';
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
        if (!(other instanceof RequestNetworkSuccessEvent)) {
            return false;
        }
        RequestNetworkSuccessEvent requestNetworkSuccessEvent = (RequestNetworkSuccessEvent) other;
        // Two events are equal exactly when their requests are equal by equals.
        if (!Intrinsics.areEqual(request, requestNetworkSuccessEvent.request)) {
            return false;
        }
        return true;
    }
}
