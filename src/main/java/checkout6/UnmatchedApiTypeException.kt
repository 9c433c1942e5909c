package checkout6

/** Logged when the server names a payment provider the app does not know. */
class UnmatchedApiTypeException(message: String) : Exception(message)
