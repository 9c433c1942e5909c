package app.di;

/**
 * The injector interfaces of ApplicationComponent's first-commit implements list (moved here
 * unchanged) that are still missing or left out of the build, with their screens. Move each back
 * into ApplicationComponent once it compiles. This file is left out of the build.
 */
public abstract class ApplicationComponentRest implements  {
}
