/*
 * Holds the available schema names and the one currently selected.
 */
package app.productdetails.sizepicker

data class SchemaSelector(val schemas: List<String>, val selectedSchema: String)
