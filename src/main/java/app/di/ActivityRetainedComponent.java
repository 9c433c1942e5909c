package app.di;

/**
 * Declares MessagingInjector, the interface BaseMessagingService casts its component to.
 */
public abstract class ActivityRetainedComponent implements MessagingInjector, dagger.hilt.internal.GeneratedComponent {
}
