/*
 * App-wide component type. It joins the App injector and the share-receiver injector with Hilt's
 * entry points for building retained and service components.
 */
package app.di;

public abstract class SingletonComponent implements AppInjector, app.productdetails2.ShareIntentReceiverInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
