/*
 * Contract for a repeating timer that runs a callback on each tick.
 */
package app.allstores

interface Ticker {
  suspend fun tick(action: () -> Unit)
  fun cancel()
  fun start()
}
