package app.di;

/**
 * The injector interfaces of ViewComponent's first-commit implements list (moved here unchanged)
 * that are still missing or left out of the build, with their screens. Move each back into
 * ViewComponent once it compiles. This file is left out of the build.
 */
public abstract class ViewComponentRest implements app.views.ViewComponentInjector {
}
