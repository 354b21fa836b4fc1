// Stand-in for androidx.lifecycle:lifecycle-process's ProcessLifecycleOwner. The real one is set up
// by a content provider that Android starts with the process and Robolectric, the host here, does
// not, and it is one for the whole JVM while each test has an application of its own. This one
// belongs to the running application: its lifecycle (the real LifecycleRegistry) gets ON_START when
// the first activity has started and whenever the app returns after all of its activities stopped.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {

    private static ProcessLifecycleOwner owner;

    private final Application application;
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private int started = 0;

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The single owner for the running application. */
    public static LifecycleOwner get() {
        Application application = ActivityThread.currentApplication();
        if (owner == null || owner.application != application) {
            owner = new ProcessLifecycleOwner(application);
        }
        return owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    /** Runs after every onActivityStarted callback, so the observers see the started activity. */
    @Override
    public void onActivityPostStarted(Activity activity) {
        if (started == 1) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        // ON_STOP is sent as soon as the last activity stops. The library's owner waits about 700
        // ms first, so a quick stop and restart there sends neither ON_STOP nor a new ON_START.
        if (started == 0) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    /**
     * ON_RESUME and ON_PAUSE are never sent here, unlike the library's owner.
     */
    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
