package login

class EmailValidatorDefault : EmailValidator {
    override fun validate(email: String): EmailValidity {
        // Valid only when ow.m_2.B accepts the email, otherwise Invalid.
        return if (ow.m_2.B(email)) {
            EmailValidity.Valid
        } else {
            EmailValidity.Invalid
        }
    }
}
