/*
 * Screen state: a loading flag and the rows shown in the list.
 */
package app.userlists

data class SaveUglState(val isLoading: Boolean, val uglItems: List<UglItemUI>)
