/*
 * The two possible outcomes of an email validation, valid or invalid.
 */
package login

sealed class EmailValidity {
    object Valid : EmailValidity()
    object Invalid : EmailValidity()
}
