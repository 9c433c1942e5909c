/*
 * Holds a request context and two item-click callbacks in final fields, all set once by the
 * constructor; it declares no Request.Callback methods of its own.
 */
package app.facebook;

import functions.ItemClickCallback;
import requests.Request;
import requests.RequestContext;

public final class BindingHolder implements Request.Callback {

    public final ItemClickCallback primaryCallback;

    public final RequestContext requestContext;

    public final ItemClickCallback secondaryCallback;

    /**
     * The first callback is stored as primaryCallback and the second as secondaryCallback, so
     * argument order decides which one fills each role.
     */
    public BindingHolder(RequestContext requestContext, ItemClickCallback itemClickCallback, ItemClickCallback itemClickCallback2) {
        this.primaryCallback = itemClickCallback;
        this.requestContext = requestContext;
        this.secondaryCallback = itemClickCallback2;
    }
}
