/*
 * Failed guest login exception; a null msg prints as "null".
 */
package com.dalterel.auth.data

class GuestLoginFailed(code: Int, msg: String?) :
    Exception("Guest Login Failed. $code - $msg")
