/*
 * Three fixed outcomes of creating a list: success, failure, or a network error.
 */
package app.ugl

sealed class CreateUglResult {
	object Success : CreateUglResult()
	object Failure : CreateUglResult()
	object NetworkError : CreateUglResult()
}
