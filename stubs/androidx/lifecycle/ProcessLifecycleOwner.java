// Stand-in for AndroidX lifecycle-process's ProcessLifecycleOwner: the lifecycle of the whole app.
// Its observers get onStart when the first activity starts and onStop when the last started one
// stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ProcessLifecycleOwner extends Lifecycle
        implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static ProcessLifecycleOwner instance;
    private static Application application;
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private final Set<Activity> started = new HashSet<>();

    public static ProcessLifecycleOwner get() {
        // A new instance is made whenever the current Application changes, where AndroidX keeps
        // one per process.
        if (instance == null || application != ActivityThread.currentApplication()) {
            instance = new ProcessLifecycleOwner();
            application = ActivityThread.currentApplication();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
        // A late observer gets only onStart, not the onCreate that AndroidX sends first.
        if (!started.isEmpty() && observer instanceof DefaultLifecycleObserver) {
            ((DefaultLifecycleObserver) observer).onStart(this);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return started.isEmpty() ? State.CREATED : State.STARTED;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started.add(activity) && started.size() == 1) {
            for (LifecycleObserver o : new ArrayList<>(observers)) {
                if (o instanceof DefaultLifecycleObserver) ((DefaultLifecycleObserver) o).onStart(this);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // onStop comes at once here, while AndroidX waits about 700 ms after the last activity
        // stops.
        if (started.remove(activity) && started.isEmpty()) {
            for (LifecycleObserver o : new ArrayList<>(observers)) {
                if (o instanceof DefaultLifecycleObserver) ((DefaultLifecycleObserver) o).onStop(this);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
