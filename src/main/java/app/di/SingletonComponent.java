package app.di;

/**
 * Declares AppInjector, the interface BaseApplication casts its component to.
 */
public abstract class SingletonComponent implements AppInjector, app.productdetails2.ShareIntentReceiverInjector, hv.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.ServiceComponentManager.a_2, lv.a_2 {
}
