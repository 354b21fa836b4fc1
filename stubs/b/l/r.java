// Stand-in for the shrunk lifecycle library's process lifecycle owner. It watches the
// application's activities and sends ON_START to each observer, through the observer's generated
// adapter, when the first activity has started and whenever the app returns after all of its
// activities stopped.
package b.l;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class r implements i, Application.ActivityLifecycleCallbacks {

    private static r owner;

    private final Application application;
    private final List<d> adapters = new ArrayList<>();
    private int started = 0;

    private final e lifecycle = new e() {
        @Override
        public void a(h observer) {
            try {
                adapters.add((d) Class.forName(observer.getClass().getName() + "_LifecycleAdapter")
                        .getConstructor(observer.getClass()).newInstance(observer));
            } catch (ReflectiveOperationException exception) {
                throw new IllegalArgumentException("No lifecycle adapter for " + observer, exception);
            }
        }
    };

    private r(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The single owner for the running application. */
    public static i f() {
        Application application = ActivityThread.currentApplication();
        if (owner == null || owner.application != application) {
            owner = new r(application);
        }
        return owner;
    }

    @Override
    public e a() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    /** Runs after every onActivityStarted callback, so the observers see the started activity. */
    @Override
    public void onActivityPostStarted(Activity activity) {
        if (started == 1) {
            for (d adapter : adapters) {
                adapter.a(this, e.a_2.ON_START, false, new n());
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
