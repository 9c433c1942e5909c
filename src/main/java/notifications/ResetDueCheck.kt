package notifications

/**
 * A yes/no check, callable like a function. The overlay's check answers whether it was already
 * dismissed today.
 */
interface ResetDueCheck {
    operator fun invoke(): Boolean
}
