/*
 * Every instance reports the same shared lifecycle, AppLifecycleRegistry.INSTANCE, so all
 * observers attach to one registry.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleOwner
    implements LifecycleOwner
{

    @Override
    public final Lifecycle getLifecycle()
    {
        return AppLifecycleRegistry.INSTANCE;
    }
}
