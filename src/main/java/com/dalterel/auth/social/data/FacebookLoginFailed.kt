/*
 * Failed Facebook login exception; a null msg prints as "null".
 */
package com.dalterel.auth.social.data

class FacebookLoginFailed(code: Int, msg: String?) :
    Exception("Facebook Login Failed. $code - $msg")
