package app.di;

/**
 * Extended by ActivityRetainedImpl, which supplies a() and b().
 */
public abstract class ServiceComponent implements gv.a_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, lv.a_2 {
}
