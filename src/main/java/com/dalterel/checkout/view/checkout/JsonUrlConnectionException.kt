/*
 * IOException for JsonUrl connection failures; the message may be null.
 */
package com.dalterel.checkout.view.checkout

import java.io.IOException

class JsonUrlConnectionException(message: String?) :
        IOException(message)
