/*
 * Lets home item variants expose optional domain info through one shared property.
 */
package app.feed5

interface DomainInfoHolder {

    val domainInfo: HomeItemDomainInfo?
}
