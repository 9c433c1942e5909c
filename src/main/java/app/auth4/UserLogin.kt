/*
 * Login input whose accessToken holds either the Facebook or the Google token; uid may be null.
 */
package app.auth4

data class UserLogin(val uid: String?, val accessToken: String) {

}
