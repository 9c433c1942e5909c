package app.di;

/**
 * Declares MessagingInjector, the interface BaseMessagingService casts its component to. This is
 * the service-level component (BrazePushInjector).
 */
public abstract class ActivityRetainedComponent implements MessagingInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
