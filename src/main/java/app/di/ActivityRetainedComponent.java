package app.di;

/**
 * Declares MessagingInjector, the interface BaseMessagingService casts its component to.
 */
public abstract class ActivityRetainedComponent implements MessagingInjector, lv.a_2 {
}
