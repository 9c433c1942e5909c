package app.navigation2

/**
 * A feed destination whose args class is nested in it (SalesFeedDestination). Declares no members.
 */
interface ArgsDestination
