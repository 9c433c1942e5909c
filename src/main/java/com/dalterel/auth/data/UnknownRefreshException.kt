/*
 * Refresh failure exception carrying the unrecognised response code.
 */
package com.dalterel.auth.data

class UnknownRefreshException(responseCode: Int) :
    Exception("Unknown refresh exception. Response code: $responseCode")
