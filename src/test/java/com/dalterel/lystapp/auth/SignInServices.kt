package com.dalterel.lystapp.auth

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.SignInAccount
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.PlainJWT
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Google Play services and the Play Store installed as on a device: signed with Google's certificate,
 * which the client library carries to check them by (play-services-basement 18.2.0 keeps it in zzm.zza).
 */
fun installPlayServices() {
    val known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
    val certificate = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf")
        .apply { isAccessible = true }.invoke(known[0]) as ByteArray
    for ((name, version) in listOf("com.google.android.gms" to 240_000_000L, "com.android.vending" to 84_000_000L)) {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = name
            longVersionCode = version
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
        })
    }
    // Play services' advertising-id service answers no binding here (Robolectric would hand its caller a null binder).
    shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
}

/**
 * Stand-in for Play services' account picker: its answer to the sign-in client's request, the chosen
 * account with an ID token (unsigned here) whose claims name the Google user.
 */
fun googlePickerAnswer(googleId: String, email: String): Intent {
    val idToken = PlainJWT(JWTClaimsSet.Builder().issuer("https://accounts.google.com").audience("GOOGLE_SERVER_CLIENT_ID")
        .subject(googleId).claim("email", email).build()).serialize()
    val account = GoogleSignInAccount.zab(JSONObject().put("id", googleId).put("tokenId", idToken).put("email", email)
        .put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString()).put("obfuscatedIdentifier", googleId)
        .put("grantedScopes", JSONArray()).toString())
    val signInAccount = SignInAccount::class.java.getDeclaredConstructor(String::class.java, GoogleSignInAccount::class.java, String::class.java)
        .apply { isAccessible = true }.newInstance(email, account, googleId)
    return Intent().putExtra("signInAccount", signInAccount)
}

/** Forgets the account that the sign-in client keeps for the process (each test is a fresh start of the app). */
fun forgetGoogleAccount() = com.google.android.gms.auth.api.signin.internal.zbn.zbc(RuntimeEnvironment.getApplication()).zbd()
