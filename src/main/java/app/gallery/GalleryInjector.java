/*
 * Injection hook reached by casting the gallery activity's generated component.
 */
package app.gallery;

public interface GalleryInjector {
	void inject();
}
