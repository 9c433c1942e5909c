package signin

import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Holds the Google sign-in client for a screen or the App: the welcome screen launches its sign-in
 * intent, and the App signs out through it on log-out.
 */
class ResultMapper(val googleSignInClient: GoogleSignInClient)
