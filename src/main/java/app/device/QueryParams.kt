package app.device

/** A request's query value, as the backend reads it. */
fun String.toParam(): String = this

/** A flag as a query value: "true" or "false". */
fun Boolean.toParam(): String = toString()
