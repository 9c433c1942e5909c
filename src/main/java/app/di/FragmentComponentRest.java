package app.di;

/**
 * The injector interfaces of FragmentComponent's first-commit implements list (moved here
 * unchanged) that no file declares and no fragment base casts to. Move each back into
 * FragmentComponent once it exists. This file is left out of the build.
 */
public abstract class FragmentComponentRest implements app.ui.common.FragmentInjector, app.hilt.FragmentComponent, app.pritato.FragmentInjector, pritato.PritaToV1Injector, app.brandfeed.BrandFeedListInjector {
}
