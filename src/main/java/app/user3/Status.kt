package app.user3

/**
 * Outcome of a profile refetch: Idle when the cache was refreshed, Active when the network
 * failed, Closed when the server answer was unusable.
 */
internal enum class Status {
    Active,
    Closed,
    Idle
}
