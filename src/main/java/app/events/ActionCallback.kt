package app.events

/**
 * A generic callback.
 */
interface ActionCallback {
  /**
   * Takes no arguments and returns nothing. Results must travel elsewhere.
   */
  fun perform()
}
