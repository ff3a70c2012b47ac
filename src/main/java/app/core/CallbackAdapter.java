/*
 * Adapts one object to both FutureListener and ResultCallback. kind records which constructor
 * built it (0, 1, 2 or 4), and target and owner hold that constructor's two arguments. onSuccess
 * and onFailure switch on kind: kind 1 hands a string key and a payload to a ValueReceiver, and
 * the other branch updates the TaskQueue stored in owner.
 */
package app.core;

import java.util.Map;

public final class CallbackAdapter implements FutureListener, ResultCallback {
    public final Object target;
    public final Object owner;
    public final int kind;

    public CallbackAdapter(String configProvider, Payload repository) {
        kind = 1;
        target = configProvider;
        owner = repository;
    }

    public CallbackAdapter(Map endpointWrapper, Map regionProvider) {
        kind = 0;
        target = endpointWrapper;
        owner = regionProvider;
    }

    /**
     * The argument order is reversed here: the queue goes in owner and the task in target, which
     * is how the default branches read them.
     */
    public CallbackAdapter(TaskQueue subscription, QueuedTask callback) {
        kind = 2;
        owner = subscription;
        target = callback;
    }

    public CallbackAdapter(SignInContext signInContext, String spanName) {
        kind = 4;
        target = signInContext;
        owner = spanName;
    }

    @Override
    public final void onResult(Object context) {
        // The result is not used.
    }

    @Override
    public final void onSuccess(Object bounds) {
        switch (kind) {
            case 1:
                ValueReceiver config = (ValueReceiver) bounds;
                String prefKey = (String) target;
                Payload appReview = (Payload) owner;
                config.receive(prefKey, appReview);
                break;
            default:
                TaskQueue subscription = (TaskQueue) owner;
                // Holding the queue's monitor makes clearing activeTask, pushing the task back to
                // the head of pending and checking state one step for other code locked on the
                // same queue. scheduleNext runs only when state is 1.
                synchronized (subscription) {
                    TaskQueue owner = (TaskQueue) this.owner;
                    owner.activeTask = null;
                    owner.pending.addFirst((QueuedTask) target);
                    TaskQueue rotation = (TaskQueue) this.owner;
                    if (rotation.state == 1) {
                        rotation.scheduleNext();
                    }
                }
                break;
        }
    }

    @Override
    public final void onFailure(Throwable title) {
        switch (kind) {
            case 1:
                break;
            default:
                TaskQueue subscription = (TaskQueue) owner;
                synchronized (subscription) {
                    TaskQueue owner = (TaskQueue) this.owner;
                    // On failure, only activeTask is cleared; the task is not re-queued and
                    // nothing is scheduled.
                    owner.activeTask = null;
                }
                break;
        }
    }
}
