package app.model;

/**
 * Declaration order fixes each constant's ordinal; inserting constants shifts them.
 */
public enum ImageScaleType {
	FIT_CENTER,
	CENTER_CROP,
}
