/*
 * Holds a domain's name, type and id as plain strings.
 */
package app.ugl

data class GetUglDomainInfoResponse(
    val domain: String,
    val type: String,
    val id: String
)
