/*
 * A Provider whose create gathers a report client, scheduled executor, runtime id string,
 * RuntimeConfig, Context, AppHandle, InstallationStore and AppCheckSource, and builds a new
 * ScheduledService from them on every call. The seven providers are stored at construction, and
 * none is read until create runs.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import checks.NullChecks;

public final class ScheduledServiceFactory implements Provider {
    public final LazyValue executorProvider;
    public final LazyValue nameProvider;
    public final LazyValue configProvider;
    public final LazyValue contextProvider;
    public final LazyValue appHandleProvider;
    public final LazyValue installationsProvider;
    public final LazyValue appCheckSourceProvider;

    public ScheduledServiceFactory(LazyValue executorProvider,
                          LazyValue nameProvider,
                          LazyValue configProvider,
                          LazyValue contextProvider,
                          LazyValue appHandleProvider,
                          LazyValue installationsProvider,
                          LazyValue appCheckSourceProvider) {
        this.executorProvider = executorProvider;
        this.nameProvider = nameProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.appHandleProvider = appHandleProvider;
        this.installationsProvider = installationsProvider;
        this.appCheckSourceProvider = appCheckSourceProvider;
    }

    @Override
    public final Object create() {
        ReportClient reporter = ReportClients.DEFAULT;
        // This check runs before any provider is read, so a null default client fails without
        // touching them.
        NullChecks.checkNotNull(reporter);
        ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();

        String runtimeId = (String) this.nameProvider.get();

        RuntimeConfig config = (RuntimeConfig) this.configProvider.get();

        Context context = (Context) this.contextProvider.get();
        // Unlike the others, appHandleProvider is cast to InstanceFactory and read with
        // instance(). The object passed in must therefore be an InstanceFactory, or create throws
        // ClassCastException.
        AppHandle firebaseApp = ((InstanceFactory) this.appHandleProvider).instance();
        InstallationStore installations = (InstallationStore) this.installationsProvider.get();
        AppCheckSource appCheckProvider = (AppCheckSource) this.appCheckSourceProvider.get();

        return new ScheduledService(
                reporter,
                executor,
                runtimeId,
                config,
                context,
                firebaseApp,
                installations,
                appCheckProvider);
    }
}
