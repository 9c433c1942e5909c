package app.pritato

/** One of the size sheet's actions (launch, apply, clear...), run on its view model's dispatcher. */
interface Effect {
    suspend operator fun invoke()
}
