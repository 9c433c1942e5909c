/*
 * Exception carrying a message, used to log an unrecognised user country.
 */
package checkout6

internal data class UserCountryRepositoryException(val description: String?) : Exception(description)
