/*
 * Defines an exception whose message lists the location, type and params of a deeplink that could
 * not be resolved.
 */
package app.deeplink

class DeeplinkResolveException(location: String?, type: String?, browsableParams: Map<String, *>) :
    Exception("Cannot resolve deeplink with location=$location type=$type params=$browsableParams ")
