/*
 * Checks CredentialsValidatorDefault on three inputs: whitespace-only fields count as empty, a
 * blank username is reported even when the password is blank too, and two filled fields are valid.
 */
package login.auth

import org.junit.Assert.assertEquals
import org.junit.Test

class CredentialsValidatorTest {
    private val validator: CredentialsValidator = CredentialsValidatorDefault()

    @Test
    fun blankFieldsAreReportedUsernameFirst() {
        assertEquals(CredentialsValidation.EmptyUsername, validator.validateCredentials(" ", ""))
        assertEquals(CredentialsValidation.EmptyPassword, validator.validateCredentials("ann@example.com", "  "))
        assertEquals(CredentialsValidation.Valid, validator.validateCredentials("ann@example.com", "secret"))
    }
}
