/*
 * Contract the fragment component implements to inject a grouped notifications fragment's members.
 */
package app.notifications;

public interface FragmentInjector {
    public void inject(GroupedNotificationsFragment groupedNotificationsFragment);
}
