/*
 * Declares a no-argument injection call used by CreateUglHiltBase on the first attach.
 */
package app.userlists;

public interface CreateUglInjector {
  void inject();
}
