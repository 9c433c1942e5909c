package app.model;

/**
 * Declaration order fixes each constant's ordinal; reordering changes those values.
 */
public enum SheetMode {

	SLIDEUP,
	MODAL,
	FULL,
	HTML_FULL,
	HTML,
	CONTROL;
}
