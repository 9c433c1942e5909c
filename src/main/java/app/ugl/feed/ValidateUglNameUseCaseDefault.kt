/*
 * Classifies a list name as valid only when it has at least one non-whitespace character.
 */
package app.ugl.feed

class ValidateUglNameUseCaseDefault : ValidateUglNameUseCase {
    override fun validateName(name: CharSequence?): ValidateUglNameResult {
        // Null, "" and "  " give BlankUglName, while " a " gives ValidUglName.
        return when (!(name == null || name.isBlank())) {
            true ->
                ValidateUglNameResult.ValidUglName
            else ->
                ValidateUglNameResult.BlankUglName
        }
    }
}
