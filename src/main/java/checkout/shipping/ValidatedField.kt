package checkout.shipping

data class ValidatedField(
    val isValid: Boolean,
    val errorText: String?
)
