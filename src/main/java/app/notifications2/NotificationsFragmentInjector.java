/*
 * The notifications fragment component is cast to this type, and the base class calls inject with
 * the fragment once on attach.
 */
package app.notifications2;

import com.dalterel.notifications.view.NotificationsFragment;

public interface NotificationsFragmentInjector {
    void inject(NotificationsFragment fragment);
}
