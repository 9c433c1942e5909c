package app.navigation2

/**
 * A feed destination whose args class is nested in it (NewInFeedDestination). Declares no members.
 */
interface Destination
