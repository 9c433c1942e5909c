package jalnetec

/**
 * Builds the JSON of Google Pay requests (PaymentDataRequestBuilder); IsReadyToPayClientImpl keeps
 * its builder under this type.
 */
interface PaymentRequestProvider
