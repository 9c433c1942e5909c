/*
 * Suspends for the scroller's handleVisibilityDuration in milliseconds, then makes one call with
 * false. Cancelling during the delay skips that call.
 */
package app.scroller

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HandleVisibilityCoroutine(private val scroller: RecyclerViewFastScroller) {

  suspend operator fun invoke(coroutine: CoroutineScope) {
    delay(scroller.handleVisibilityDuration.toLong())
    RecyclerViewFastScroller.i(RecyclerViewFastScroller.b(scroller), false)
  }
}
