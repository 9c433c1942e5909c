/*
 * One list entry: its title, domain info and matching-product flag.
 */
package app.ugl

data class GetUglItemResponse(
    val title: String,
    val domainInfo: GetUglDomainInfoResponse,
    val containsMatchingProduct: Boolean
)
