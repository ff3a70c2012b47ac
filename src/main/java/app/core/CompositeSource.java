/*
 * Fans one EventSink out over an ordered array of child sinks. open, register, unregister, start
 * and stop each loop over the children in array order. Each child is registered with a
 * ChildListener carrying its index and this composite, and a stored pendingError makes stop throw
 * instead of stopping the children.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

public final class CompositeSource implements EventSink {
    public final EventSink[] sources;

    public final ArrayList sourceList;

    public final EventQueue eventBuffer;
    public int activeIndex;
    public ListenerHolder callback;
    public MergeException pendingError;
    public SourceState loader;

    public CompositeSource(EventSink... sources) {
        this.sources = sources;
        this.sourceList = new ArrayList(Arrays.asList(sources));
        this.eventBuffer = new EventQueue();
        this.activeIndex = -1;
    }

    // 1. 订阅：创建每个子 Source 的 Subscription
    @Override
    public final Session open(int flags, SessionConfig parent) {
        int n = sources.length;
        Session[] subs = new Session[n];
        for (int i = 0; i < n; i++) {
            subs[i] = sources[i].open(flags, parent);
        }
        // Child sessions keep the same indexes as sources, and unregister depends on that.
        return new CompositeSession(subs);
    }

    // 2. 注册监听器
    @Override
    public final void register(Listener listener, ListenerHolder callback) {
        this.callback = callback;
        for (int i = 0; i < sources.length; i++) {
            int idx = i; // 捕获索引
            sources[i].register(listener, new ChildListener(idx, this));
        }
    }

    // 3. 取消注册
    @Override
    public final void unregister(Session subscription) {
        CompositeSession sub = (CompositeSession) subscription;
        for (int i = 0; i < sources.length; i++) {
            // sub.children[i] must line up with sources[i], so only a session returned by this
            // open fits here.
            sources[i].unregister(sub.children[i]);
        }
    }

    // 4. 启动所有子 Source
    @Override
    public final void start() {
        for (EventSink source : sources) {
            source.start();
        }
    }

    // 5. 停止：先检查错误，再停止子 Source
    @Override
    public final void stop() {
        try {
            MergeException error = pendingError;
            if (error != null) {
                throw error;
            } else {
                for (EventSink source : sources) {
                    source.stop();
                }
            }
        } catch (Throwable thrown) {
            // Errors pass through unchanged. If one child's stop throws, the later children are
            // not stopped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable, checked or not, is thrown
        // as is. The return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
