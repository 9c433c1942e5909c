/*
 * Single-method callback, so a caller can pass a lambda that receives one boolean result.
 */
package app.callback

fun interface BooleanCallback {
  fun onResult(result: Boolean)
}
