package app.di;

/**
 * The injector interfaces of FragmentComponent's first-commit implements list (moved here
 * unchanged) that are still missing or left out of the build, with their screens. Move each back
 * into FragmentComponent once it compiles. This file is left out of the build.
 */
public abstract class FragmentComponentRest implements app.ui.common.FragmentInjector, app.hilt.FragmentComponent, app.pritato.FragmentInjector, pritato.PritaToV1Injector, app.notifications.FragmentInjector, app.brandfeed.BrandFeedListInjector {
}
