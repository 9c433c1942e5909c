/*
 * Two singleton states recording whether a payment action is still required or already completed.
 */
package app.payment

sealed interface ActionState {
    object ActionRequired : ActionState

    object ActionCompleted : ActionState
}
