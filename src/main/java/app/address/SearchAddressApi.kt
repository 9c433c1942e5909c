package app.address

/**
 * Retrofit service for the address search. FakeAddressSearch takes it but answers from its own
 * sample data, so no endpoint is declared yet.
 */
interface SearchAddressApi
