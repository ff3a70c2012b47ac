// Stand-ins, compile only, for the Google Mobile Ads SDK internals (with the ExoPlayer, protobuf-lite,
// Dagger and Firebase pieces it bundles) that the library copies in src/main/java/app/core name.
// Nothing in the game calls them; each type has just the members those files use.
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

final class StateSnapshot {
    StateSnapshot(Object state) {}
}

final class ItemArrayCreator implements Parcelable.Creator<ItemArray> {
    @Override
    public ItemArray createFromParcel(Parcel parcel) {
        return new ItemArray(parcel);
    }

    @Override
    public ItemArray[] newArray(int size) {
        return new ItemArray[size];
    }
}

final class ProgressListener {}

interface ValueFilter {
    boolean accepts(int value);
}

interface ValueVerifier {
    boolean isValidType(int value);
}

abstract class SortedEntryMap {
    static final int defaultSize = 16;

    abstract void checkMutable();
}

class SettingsFactory {
    static SettingsFactory defaultInstance() {
        return new SettingsFactory();
    }
}

class BaseSettings {
    BaseSettings(SettingsFactory defaults) {}
}

interface Provider {
    default Object get() {
        return create();
    }

    default Object create() {
        return get();
    }
}

final class ObjectFactory {}

interface Enricher {
    void accept(Object target);
}

final class BundleUtils {
    static Bundle childBundle(Bundle parent, String key) {
        Bundle child = parent.getBundle(key);
        return child != null ? child : new Bundle();
    }
}

class Session {}

class SessionConfig {}

class Listener {}

class ListenerHolder {}

final class ChildListener extends ListenerHolder {
    ChildListener(int index, CompositeSource owner) {}
}

final class CompositeSession extends Session {
    final Session[] children;

    CompositeSession(Session[] children) {
        this.children = children;
    }
}

final class EventQueue {}

final class MergeException extends IOException {}

final class SourceState {}

interface LazyValue {
    Object get();
}

interface MapProvider extends LazyValue {
    Map get();
}

interface ValueFactory {
    Object get();
}

final class MapPair {
    MapPair(Map first, Map second) {}
}

final class ContextHolder {
    Context context;
}

interface PackageLoader {
    Object load();
}

final class VersionInfo {}

final class VersionFetcher {
    final BlockingQueue results = new LinkedBlockingQueue();

    VersionFetcher(Context context, String packageName, String versionCode) {}

    static Object fallback() {
        return new VersionInfo();
    }
}

interface ValueSource {
    PendingValue create();

    int getVersion();
}

final class PendingValue {}

abstract class TaskRunner {
    abstract PendingValue submit(Object task);
}

abstract class DefaultTaskRunner extends TaskRunner {}

final class ConfigTask {
    static final ConfigTask INSTANCE = new ConfigTask();
}

abstract class LiteMessage {
    private static final Map<Class<?>, LiteMessage> DEFAULTS = new HashMap<>();

    static void registerDefault(Class<?> type, LiteMessage instance) {
        DEFAULTS.put(type, instance);
    }

    Object createBuilder() {
        return dynamicMethod(5, null);
    }

    abstract Object dynamicMethod(int method, LiteMessage argument);
}

interface MessageView {}

final class ProtoRecordBuilder {
    ProtoRecordBuilder(int unused) {}
}

final class SchemaInfo {
    SchemaInfo(LiteMessage defaultInstance, String info, Object[] objects) {}
}

final class KindVerifier {
    static final KindVerifier INSTANCE = new KindVerifier();
}

interface SignalSource {
    FutureResult get();

    int getVersion();
}

final class FutureResult {}

abstract class TaskExecutor {
    abstract FutureResult submit(Callable task);
}

abstract class PooledExecutor extends TaskExecutor {}

final class NetworkSnapshot {
    NetworkSnapshot(String operator, int networkType, int networkClass, int phoneType, boolean metered, int detailedState) {}
}

interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}

interface ResultCallback {
    void onResult(Object result);
}

final class Payload {}

final class QueuedTask {}

final class SignInContext {}

interface ValueReceiver {
    void receive(String key, Payload payload);
}

abstract class TaskQueue {
    QueuedTask activeTask;
    final ArrayDeque<QueuedTask> pending = new ArrayDeque<>();
    int state;

    abstract void scheduleNext();
}

final class ReportClient {}

final class ReportClients {
    static final ReportClient DEFAULT = new ReportClient();
}

final class RuntimeConfig {}

final class AppHandle {}

interface InstanceFactory {
    AppHandle instance();
}

final class InstallationStore {}

final class AppCheckSource {}

final class ScheduledService {
    ScheduledService(ReportClient reporter, java.util.concurrent.ScheduledExecutorService executor, String runtimeId,
            RuntimeConfig config, Context context, AppHandle app, InstallationStore installations, AppCheckSource appCheck) {}
}
