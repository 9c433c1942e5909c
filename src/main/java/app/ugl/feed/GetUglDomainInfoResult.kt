/*
 * Holds the domain, type and id strings that identify one list.
 */
package app.ugl.feed

data class GetUglDomainInfoResult(
    val domain: String,
    val type: String,
    val id: String,
)
