package `in`

/**
 * Order Result Related models
 */
sealed class OrderState {
    /**
     * When order is being processed
     */
    object Pending : OrderState()

    /**
     * When order is fulfilled
     */
    object Fulfilled : OrderState()

    /**
     * When order processing failed
     */
    object Failed : OrderState()
}
