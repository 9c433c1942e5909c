/*
 * Failed Google login exception; a null msg prints as "null".
 */
package com.dalterel.auth.social.data

class GoogleLoginFailed(code: Int, msg: String?) : Exception("Google Login Failed. $code - $msg")
