/*
 * Registers an account through SignupApi and maps the HTTP outcome to a SignupResult. A success
 * becomes Success, a 400 is parsed into per-field ValidationError messages, and any other status
 * is logged and returned as UnexpectedError. IOException becomes NetworkError and malformed error
 * JSON becomes UnexpectedError, so neither escapes.
 */
package signup2

import app.logging.LogRegistry
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.Response
import java.io.IOException
import java.util.Locale

@Instrumented
internal class SignupRepositoryDefault(
        private val signupApi: SignupApi,
        private val locale: Locale
) : SignupRepository {

    override suspend fun createUser(email: String, password: String): SignupResult {
        return try {

            // The country comes from the injected Locale's region, e.g. "US" for en_US.
            val response: Response<CreateUserResponseJson> = signupApi.register(
                    username = "",
                    email = email,
                    password = password,
                    client = "android",
                    country = locale.country,
                    gender = 'F',
                    reason = "normal",
            )

            when {
                response.isSuccessful -> {
                    val body = response.body()!!

                    // Case-insensitive: "m" becomes MALE, "f" becomes FEMALE, and null or any
                    // other value, e.g. "X", becomes OTHER.
                    val gender = when (body.gender?.uppercase()) {
                        "M" -> {
                            Gender.MALE
                        }
                        "F" -> {
                            Gender.FEMALE
                        }
                        else -> Gender.OTHER
                    }

                    SignupResult.Success(
                            userId = body.userId,
                            gender = gender,
                            userCountry = body.country,
                    )
                }
                // Only 400 is treated as field validation; other failing statuses such as 500 fall
                // through to the logged branch.
                response.raw().code == 400 -> {
                    // A malformed payload makes Gson throw JsonSyntaxException, which is caught
                    // below as UnexpectedError.
                    val errorJson = response.errorBody()?.string()?.let {
                        GsonInstrumentation.fromJson(Gson(), it, CreateUserResponseErrorJson::class.java)
                    }

                    // Without an error body there is nothing to report per field
                    if (errorJson == null) {
                        SignupResult.UnexpectedError
                    } else {
                        val fieldErrors = errorJson.fieldErrors
                        // Messages for a field are joined with single spaces, e.g. ["Too short.",
                        // "Too common."] becomes "Too short. Too common."; an absent field stays
                        // null.
                        val emailError = fieldErrors?.let { it.email?.joinToString(separator = " ") }
                        val passwordError = fieldErrors?.let { it.password?.joinToString(separator = " ") }

                        SignupResult.ValidationError(
                                email = emailError,
                                password = passwordError,
                        )
                    }
                }
                else -> {
                    val exception = SignupException(
                            code = response.raw().code,
                            details = response.errorBody()?.string(),
                            countryCode = locale.country
                    )

                    LogRegistry.error("SignupRepositoryDefault", exception)


                    SignupResult.UnexpectedError
                }
            }
        } catch (e: IOException) {
            // Covers connection failures from the call and failures reading the error body.
            SignupResult.NetworkError
        } catch (e: JsonSyntaxException) {
            SignupResult.UnexpectedError
        }
    }
}
