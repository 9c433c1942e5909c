package app.di;

/**
 * First-commit members of ScreenInjector (moved here unchanged) that name screens or injector
 * interfaces that no file declares: the inject methods take fragments under shrunken names
 * (aj.a_2, ee.l_2, iq.b_2, ul.b_2), and the empty methods belong to FragmentComponent's missing
 * injector interfaces (see FragmentComponentRest). Move each back into ScreenInjector once what it
 * names compiles. This file is left out of the build.
 */
public final class ScreenInjectorRest {

    @Override
    public final void inject(aj.a_2 target) {
        target.k = new zn.a_2();
        target.l = new kp.a_2();
    }

    @Override
    public final void inject(ee.l_2 target) {
        // This comes from the same provider as GarreBexFragment.h.
        target.j = appComponent.sharedPreferences.get();
    }

    @Override
    public final void inject(iq.b_2 target) {
        target.g_3 = new qs.a_2();
    }

    @Override
    public final void inject(ul.b_2 target) {
        target.m = new t4.a_2();
    }

    @Override
    public final void l0() {
    }

    @Override
    public final void m0() {
    }

    @Override
    public final void n0() {
    }

    @Override
    public final void o() {
    }

    @Override
    public final void p() {
    }

    @Override
    public final void q0() {
    }

    @Override
    public final void r() {
    }

    @Override
    public final void s() {
    }

    @Override
    public final void v() {
    }

    @Override
    public final void x() {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void z() {
    }
}
