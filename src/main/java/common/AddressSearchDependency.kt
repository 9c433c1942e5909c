package common

/** What the address search is handed beside its API; the sample search reads none of it. */
class AddressSearchDependency
