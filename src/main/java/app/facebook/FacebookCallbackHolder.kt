package app.facebook

import app.ui2.d_2

class FacebookCallbackHolder {
    /**
     * Each holder creates its own callbackManager on construction. Being a val, it is never
     * replaced.
     */
    val callbackManager = d_2()
}
