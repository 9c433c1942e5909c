/*
 * One list entry: its title, domain details and a matching-product flag.
 */
package app.ugl.feed

data class GetUglItemResult(
    val title: String,
    val domainInfo: GetUglDomainInfoResult,
    val containsMatchingProduct: Boolean
)
