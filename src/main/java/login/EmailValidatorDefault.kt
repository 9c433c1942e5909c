package login

class EmailValidatorDefault : EmailValidator {
    override fun validate(email: String): EmailValidity {
        // Valid only when the email address pattern matches the whole text, otherwise Invalid.
        return if (android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            EmailValidity.Valid
        } else {
            EmailValidity.Invalid
        }
    }
}
