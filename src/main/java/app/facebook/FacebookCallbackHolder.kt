/*
 * Creates and holds one Facebook CallbackManagerImpl for the holder's lifetime.
 */
package app.facebook

import com.facebook.internal.CallbackManagerImpl

class FacebookCallbackHolder {
    val callbackManager = CallbackManagerImpl()
}
