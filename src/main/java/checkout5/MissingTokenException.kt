/*
 * Exception with a fixed message about a token missing from payment data, and no cause.
 */
package checkout5

class MissingTokenException : Exception("Unable to retrieve token from payment data", null)
