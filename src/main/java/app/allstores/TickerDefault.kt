/*
 * Ticker backed by a coroutine ticker channel: tick runs the action on every tick until cancel
 * closes the channel, and returns at once if start was never called.
 */
package app.allstores

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

internal class TickerDefault : Ticker {
  private var ticks: ReceiveChannel<Unit>? = null

  override suspend fun tick(action: () -> Unit) {
    val channel = ticks ?: return
    for (tick in channel) action()
  }

  override fun cancel() {
    ticks?.cancel()
    ticks = null
  }

  override fun start() {
    // Ticks every 100 ms, starting after 100 ms.
    ticks = ticker(delayMillis = 100, initialDelayMillis = 100)
  }
}
