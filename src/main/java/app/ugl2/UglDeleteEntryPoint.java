/*
 * Injection hook, taking no arguments, that the Ugl delete sheet base calls on its first attach.
 */
package app.ugl2;

public interface UglDeleteEntryPoint {

  void injectDeleteUglSheet();
}
