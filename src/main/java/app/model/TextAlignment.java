package app.model;

/**
 * Declaration order fixes each constant's ordinal; reordering changes those values.
 */
public enum TextAlignment {
	START,
	CENTER,
	END,
}
