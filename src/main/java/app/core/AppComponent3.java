/*
 * Builds the object graph for one component. The constructor wraps a long chain of factories in
 * Memoized.of providers and stores them in fields; each factory takes providers built earlier from
 * the app graph, the source component, the app info and the scope module. Many listener groups are
 * built as ProviderSet pairs of single and set providers and handed to set factories. The
 * resolver, the shared cache and the callback executor are shared by many of these factories. At
 * request time, createRequestContext pulls values from these providers and inputs to assemble an
 * AdRequestContext, while validator, cronBolt and publisher each return one provider's value.
 */
package app.core;

import android.content.Context;

import java.util.List;
import java.util.Set;

public final class AppComponent3 extends BaseComponent {
    public final AppGraph component;
    public final SourceComponent sources;
    /**
     * One new SharedCache per component instance, shared by configProvider, configListenerProvider
     * and the event snapshot listener, so those three see the same cache.
     */
    public final j4.SharedCache cache;
    public final AppInfo params;
    public final ScopeModule scope;
    public final LifecycleState lifecycle;
    /**
     * Built from the app info and passed to many factories below, including the config source,
     * session, client, URL helper, database manager, transport and lifecycle listeners.
     */
    public final CacheHolder resolver;
    public final LazyValue configSourceProvider;
    public final LazyValue configProvider;
    public final LazyValue networkProvider;
    public final LazyValue sessionProvider;
    public final LazyValue clientProvider;
    public final LazyValue requestProvider;
    public final LazyValue authProvider;
    public final LazyValue dispatchProvider;
    public final LazyValue dispatchTaskProvider;
    public final LazyValue handlersProvider;
    public final LazyValue clockProvider;
    public final LazyValue encoderProvider;
    public final LazyValue scionExperimentIdsProvider;
    public final LazyValue urlHelperProvider;
    public final LazyValue databaseManagerProvider;
    public final LazyValue googleMeasurementHelperProvider;
    public final LazyValue reporterProvider;
    public final LazyValue tablePrunerProvider;
    public final LazyValue cookieManagerProvider;
    public final LazyValue recentCookiesProvider;
    public final LazyValue logHelperProvider;
    public final LazyValue dataSenderProvider;
    public final LazyValue publisherProvider;
    public final LazyValue transportProvider;
    public final LazyValue pendingRequestStoreProvider;
    public final LazyValue eventListenersProvider;
    public final LazyValue loadReporterProvider;
    public final LazyValue loadTrackerProvider;
    public final LazyValue loadListenersProvider;
    public final LazyValue adStatusProvider;
    public final LazyValue statusListenersProvider;
    public final LazyValue clickTrackerProvider;
    public final LazyValue clickListenersProvider;
    public final LazyValue configListenerProvider;
    public final LazyValue eventHandlerProvider;
    public final LazyValue eventListenerSnapshotProvider;
    public final LazyValue impressionTrackerProvider;
    public final LazyValue impressionListenersProvider;
    public final LazyValue metadataListenersProvider;
    public final LazyValue rewardReporterProvider;
    public final LazyValue rewardListenersProvider;
    public final LazyValue closeTrackerProvider;
    public final LazyValue uaProvider;
    public final LazyValue closeReporterProvider;
    public final LazyValue jobServiceSchedulerProvider;
    public final LazyValue dispatchMonitorProvider;
    public final LazyValue lifecycleListenersProvider;
    public final LazyValue viewabilityProvider;
    public final LazyValue viewabilityListenerProvider;
    public final LazyValue visibilityListenersProvider;
    public final LazyValue cronBoltProvider;
    public final LazyValue handlerSnapshotProvider;
    public final LazyValue validatorListenersProvider;
    public final LazyValue validatorProvider;

    /**
     * Fields are assigned strictly in dependency order, because each factory receives providers
     * that are already stored. A blank final field read through this before it is assigned does
     * not compile, so moving a line above the ones it uses breaks the build.
     */
    public AppComponent3(AppGraph appGraph, SourceComponent sources, AppInfo appInfo, ScopeModule scope, LifecycleState lifecycle) {
        this.component = appGraph;
        this.sources = sources;
        this.cache = new j4.SharedCache();
        this.params = appInfo;
        this.scope = scope;
        this.lifecycle = lifecycle;
        // Created and discarded; only their construction matters here.
        new ResolverModule();
        new RegexResolverModule();
        this.resolver = new CacheHolder(appInfo);
        // Read by both configProvider and configListenerProvider, so both work from the same
        // config source.
        this.configSourceProvider = Memoized.of(new ConfigSourceFactory(sources.contextProvider, this.resolver, appGraph.configLoader, 0));
        this.configProvider = Memoized.of(new ConfigFactory(this.cache, this.configSourceProvider, 1));
        this.networkProvider = Memoized.of(new NetworkFactory(appGraph.networkStateProvider, 0));
        this.sessionProvider = Memoized.of(new SessionFactory(0, this.resolver));
        // The client uses the session provider, so sessionProvider has to be assigned first;
        // clientProvider then feeds both the request and auth providers.
        this.clientProvider = Memoized.of(new ClientFactory(this.resolver, appGraph.contextHolder, this.sessionProvider, g0.Checks.clientDefaults, 0));
        this.requestProvider = Memoized.of(new RequestFactory(appGraph.appContext, this.clientProvider, 0));
        this.authProvider = Memoized.of(new AuthFactory(this.clientProvider, this.networkProvider));
        // Dispatch joins the network, request and auth providers with the background and UI
        // executors; dispatchTask, logHelper, dispatchMonitor and cronBolt all take it.
        this.dispatchProvider = Memoized.of(new DispatchFactory(this.networkProvider, this.requestProvider, appGraph.backgroundExecutorProvider, this.authProvider, appGraph.uiExecutorProvider, 0));
        // Passed to the dispatch task, reporters, cookie and URL tasks, URL listeners, status
        // listener, dispatch monitor and job scheduler factories below.
        CallbackExecutor callbackExecutor = SharedExecutors.callbackExecutor;
        this.dispatchTaskProvider = Memoized.of(new DispatchTaskFactory(this.dispatchProvider, callbackExecutor, this.sessionProvider, 0));
        int setCapacity = ProviderSet.defaultCapacity;
        // Each set takes single providers first and collection providers second.
        List handlerProviders = androidx.lifecycle.h0_2.o(1);
        List handlerSetProviders = androidx.lifecycle.h0_2.o(3);
        handlerSetProviders.add(sources.handlerSetProvider);
        handlerSetProviders.add(sources.extraHandlerSetProvider);
        handlerProviders.add(this.configProvider);
        handlerSetProviders.add(this.dispatchTaskProvider);
        // Also read by handlerSnapshotProvider near the end, which wraps this set for the
        // validator listeners.
        this.handlersProvider = Memoized.of(new HandlerSetFactory(new ProviderSet(handlerProviders, handlerSetProviders), 0));
        // The clock is shared by the encoder, table pruner and cookie manager, and by the load,
        // click, impression and close trackers, each paired with the background executor.
        this.clockProvider = Memoized.of(ClockFactory.INSTANCE);
        this.encoderProvider = Memoized.of(new EncoderFactory(this.clockProvider, appGraph.backgroundExecutorProvider, 0));
        // These two factories are kept as plain locals, not memoized fields. headerTags goes to
        // the URL helper, database manager and measurement helper, and pixelSelectivity goes only
        // to the experiment ids.
        HeaderTagFactory headerTags = new HeaderTagFactory(appInfo);
        PixelSelectivityFactory pixelSelectivity = new PixelSelectivityFactory(appInfo);
        this.scionExperimentIdsProvider = Memoized.of(new ExperimentIdsFactory(appGraph.sharedPrefsProvider, appGraph.clientFlagsProvider, this.resolver, pixelSelectivity, sources.requestInfoProvider));
        ScopeValueFactory scopeValue = new ScopeValueFactory(1, scope);
        RequestParametersFactory requestParameters = new RequestParametersFactory(scope);
        // The URL helper is built from thirteen inputs and is reused by the rate limiter, URL
        // task, URL load listener, URL event handler and URL close handler, so any change to its
        // inputs reaches all five.
        this.urlHelperProvider = Memoized.of(new UrlHelperFactory(appGraph.appContext, appGraph.backgroundExecutorProvider, appGraph.timeSourceProvider, headerTags, this.resolver, sources.requestOptionsProvider, this.scionExperimentIdsProvider, scopeValue, requestParameters, appGraph.versionInfoProvider, sources.adFormatProvider, appGraph.networkInfo, sources.requestInfoProvider));
        RateLimiterFactory rateLimiter = new RateLimiterFactory(this.urlHelperProvider, 1);
        this.databaseManagerProvider = Memoized.of(new DatabaseManagerFactory(appGraph.appContext, appGraph.databaseProvider, appGraph.localStoreProvider, headerTags, this.resolver, appGraph.sharedPrefsProvider));
        this.googleMeasurementHelperProvider = Memoized.of(new MeasurementHelperFactory(appGraph.appContext, appGraph.databaseProvider, headerTags, this.resolver, appGraph.sharedPrefsProvider, appGraph.deviceInfoProvider, sources.signalsProvider));
        // The reporter, load reporter, reward reporter and close reporter are all built from the
        // same three inputs: the database manager, the callback executor and the measurement
        // helper.
        this.reporterProvider = Memoized.of(new ReporterFactory(this.databaseManagerProvider, callbackExecutor, this.googleMeasurementHelperProvider, 1));
        this.tablePrunerProvider = Memoized.of(new PairedTaskFactory(this.clockProvider, appGraph.backgroundExecutorProvider, 0));
        this.cookieManagerProvider = Memoized.of(new CookieTaskFactory(this.clockProvider, appGraph.backgroundExecutorProvider, 2));
        // Cookie group: one single provider, the cookie manager, and one set provider from the
        // sources.
        List cookieProviders = androidx.lifecycle.h0_2.o(1);
        List cookieSetProviders = androidx.lifecycle.h0_2.o(1);
        cookieSetProviders.add(sources.cookieSourcesProvider);
        cookieProviders.add(this.cookieManagerProvider);
        // Recent cookies combine the cookie manager with the source cookie providers through the
        // resolver; the cookie task below wraps this result, not the cookie manager directly.
        this.recentCookiesProvider = Memoized.of(new ContextStoreFactory(new ProviderSet(cookieProviders, cookieSetProviders), this.resolver, 0));
        CookieTaskFactory cookieTask = new CookieTaskFactory(this.recentCookiesProvider, callbackExecutor, 1);
        UrlTaskFactory urlTask = new UrlTaskFactory(this.urlHelperProvider, callbackExecutor, 1);
        this.logHelperProvider = Memoized.of(new LogHelperFactory(this.dispatchProvider, this.sessionProvider));
        EventLog eventLog = i4.SharedServices.eventLog;
        // One data sender feeds the scoped sender for publishers, the sender event handler and the
        // scoped impression listener.
        this.dataSenderProvider = Memoized.of(new DataSenderFactory(appGraph.appContext, requestParameters, this.resolver, appGraph.contextHolder, eventLog));
        ScopedSenderFactory scopedSender = new ScopedSenderFactory(scope, this.dataSenderProvider, 0);
        // Seven single providers and three set providers follow. The single list mixes source
        // listeners with the reporter, the pruner, the cookie and URL tasks and the scoped sender.
        List publisherProviders = androidx.lifecycle.h0_2.o(7);
        List publisherSetProviders = androidx.lifecycle.h0_2.o(3);
        publisherProviders.add(sources.publisherListenerProvider);
        publisherProviders.add(sources.publisherObserverProvider);
        publisherSetProviders.add(sources.publisherListenerSetProvider);
        publisherSetProviders.add(sources.publisherObserverSetProvider);
        publisherProviders.add(this.reporterProvider);
        publisherProviders.add(this.tablePrunerProvider);
        publisherProviders.add(cookieTask);
        publisherProviders.add(urlTask);
        publisherSetProviders.add(this.logHelperProvider);
        publisherProviders.add(scopedSender);
        // The transport below reads publisherProvider, so the publisher set must exist first;
        // publisher() also returns this provider's value.
        this.publisherProvider = Memoized.of(new SetSnapshotFactory(new ProviderSet(publisherProviders, publisherSetProviders), 2));
        // Transport is shared by the transport listener and by the scoped reward, close and
        // lifecycle listeners. createRequestContext also reads it and asks the scope for the
        // listeners tied to it.
        this.transportProvider = Memoized.of(new TransportFactory(this.publisherProvider, this.resolver, appGraph.timeSourceProvider));
        TransportListenerFactory transportListener = new TransportListenerFactory(scope, this.transportProvider, 0);
        PendingRequestSourceFactory pendingRequestSource = new PendingRequestSourceFactory(appGraph.appContext, sources.adConfiguration);
        ScopeBinderFactory scopeBinder = new ScopeBinderFactory(scope);
        // The pending request store feeds the pending request listener here and is bound again on
        // the lightweight executor in createRequestContext.
        this.pendingRequestStoreProvider = Memoized.of(new PendingRequestStoreFactory(pendingRequestSource, appGraph.appContext, appGraph.requestQueueProvider, scopeBinder, eventLog, 0));
        PendingRequestListenerFactory pendingRequestListener = new PendingRequestListenerFactory(scope, this.pendingRequestStoreProvider);
        // Event listeners: four singles (source listener, encoder, rate limiter, pending request
        // listener) and three sets, one of them the transport listener.
        List eventListenerProviders = androidx.lifecycle.h0_2.o(4);
        List eventListenerSetProviders = androidx.lifecycle.h0_2.o(3);
        eventListenerProviders.add(sources.eventListenerProvider);
        eventListenerSetProviders.add(sources.eventListenerSetProvider);
        eventListenerSetProviders.add(sources.extraEventListenerSetProvider);
        eventListenerProviders.add(this.encoderProvider);
        eventListenerProviders.add(rateLimiter);
        eventListenerSetProviders.add(transportListener);
        eventListenerProviders.add(pendingRequestListener);
        // Read by the event listener snapshot and by cronBolt.
        this.eventListenersProvider = Memoized.of(new EventListenerSetFactory(new ProviderSet(eventListenerProviders, eventListenerSetProviders), 0));
        this.loadReporterProvider = Memoized.of(new LoadReporterFactory(this.databaseManagerProvider, callbackExecutor, this.googleMeasurementHelperProvider, 0));
        this.loadTrackerProvider = Memoized.of(new LoadTrackerFactory(this.clockProvider, appGraph.backgroundExecutorProvider, 0));
        UrlLoadListenerFactory urlLoadListener = new UrlLoadListenerFactory(this.urlHelperProvider, callbackExecutor, 0);
        // Load listeners: five singles (two from the sources, then the load reporter, load tracker
        // and URL load listener) plus two source sets.
        List loadListenerProviders = androidx.lifecycle.h0_2.o(5);
        List loadListenerSetProviders = androidx.lifecycle.h0_2.o(2);
        loadListenerProviders.add(sources.loadListenerProvider);
        loadListenerProviders.add(sources.loadObserverProvider);
        loadListenerSetProviders.add(sources.loadListenerSetProvider);
        loadListenerSetProviders.add(sources.loadObserverSetProvider);
        loadListenerProviders.add(this.loadReporterProvider);
        loadListenerProviders.add(this.loadTrackerProvider);
        loadListenerProviders.add(urlLoadListener);
        this.loadListenersProvider = Memoized.of(new LoadListenerSetFactory(0, new ProviderSet(loadListenerProviders, loadListenerSetProviders)));
        // Ad status is derived from the resolver and client flags and reaches the status listener
        // group only through the status listener factory.
        this.adStatusProvider = Memoized.of(new AdStatusFactory(this.resolver, appGraph.clientFlagsProvider));
        StatusListenerFactory statusListener = new StatusListenerFactory(this.adStatusProvider, callbackExecutor, 0);
        List statusListenerProviders = androidx.lifecycle.h0_2.o(1);
        List statusListenerSetProviders = androidx.lifecycle.h0_2.o(1);
        statusListenerSetProviders.add(sources.statusListenerSetProvider);
        statusListenerProviders.add(statusListener);
        this.statusListenersProvider = Memoized.of(new StatusListenerSetFactory(1, new ProviderSet(statusListenerProviders, statusListenerSetProviders)));
        this.clickTrackerProvider = Memoized.of(new ClickTrackerFactory(this.clockProvider, appGraph.backgroundExecutorProvider, 0));
        // Click group: the click tracker as the one single and the source click set as the one
        // set; cronBolt reads the result.
        List clickListenerProviders = androidx.lifecycle.h0_2.o(1);
        List clickListenerSetProviders = androidx.lifecycle.h0_2.o(1);
        clickListenerSetProviders.add(sources.clickListenerSetProvider);
        clickListenerProviders.add(this.clickTrackerProvider);
        this.clickListenersProvider = Memoized.of(new EventSetFactory(new ProviderSet(clickListenerProviders, clickListenerSetProviders), 1));
        // Shares the cache and config source with configProvider, and is placed among the event
        // handlers below.
        this.configListenerProvider = Memoized.of(new ConfigListenerFactory(this.cache, this.configSourceProvider));
        UrlEventHandlerFactory urlEventHandler = new UrlEventHandlerFactory(this.urlHelperProvider, 0);
        EventHandlerFactory senderEventHandler = new EventHandlerFactory(scope, this.dataSenderProvider);
        ContextEventHandlerFactory contextEventHandler = new ContextEventHandlerFactory(sources.contextProvider, appGraph.contextHolder, this.resolver, sources.adConfiguration);
        // Event handlers: eight singles (four from the sources, then the config listener and the
        // URL, sender and context handlers) and three source sets.
        List eventHandlerProviders = androidx.lifecycle.h0_2.o(8);
        List eventHandlerSetProviders = androidx.lifecycle.h0_2.o(3);
        eventHandlerProviders.add(sources.baseEventHandlerProvider);
        eventHandlerProviders.add(sources.adEventHandlerProvider);
        eventHandlerProviders.add(sources.appEventHandlerProvider);
        eventHandlerSetProviders.add(sources.eventHandlerSetProvider);
        eventHandlerSetProviders.add(sources.adEventHandlerSetProvider);
        eventHandlerSetProviders.add(sources.appEventHandlerSetProvider);
        eventHandlerProviders.add(sources.videoEventHandlerProvider);
        eventHandlerProviders.add(this.configListenerProvider);
        eventHandlerProviders.add(urlEventHandler);
        eventHandlerProviders.add(senderEventHandler);
        eventHandlerProviders.add(contextEventHandler);
        this.eventHandlerProvider = Memoized.of(new EventSetFactory(new ProviderSet(eventHandlerProviders, eventHandlerSetProviders), 0));
        // Wraps the event listener set; the snapshot listener built from it and the shared cache
        // becomes the first single impression listener.
        this.eventListenerSnapshotProvider = Memoized.of(new SetSnapshotFactory(this.eventListenersProvider, 1));
        EventSnapshotListenerFactory eventSnapshotListener = new EventSnapshotListenerFactory(this.cache, this.eventListenerSnapshotProvider);
        this.impressionTrackerProvider = Memoized.of(new ImpressionTrackerFactory(this.clockProvider, appGraph.backgroundExecutorProvider, 0));
        ScopedImpressionListenerFactory scopedImpressionListener = new ScopedImpressionListenerFactory(scope, this.dataSenderProvider, 1);
        List impressionListenerProviders = androidx.lifecycle.h0_2.o(3);
        List impressionListenerSetProviders = androidx.lifecycle.h0_2.o(1);
        impressionListenerSetProviders.add(sources.impressionListenerSetProvider);
        impressionListenerProviders.add(eventSnapshotListener);
        impressionListenerProviders.add(this.impressionTrackerProvider);
        impressionListenerProviders.add(scopedImpressionListener);
        // Impression listeners are read by both cronBolt and validatorProvider.
        this.impressionListenersProvider = Memoized.of(new ImpressionListenerSetFactory(new ProviderSet(impressionListenerProviders, impressionListenerSetProviders), 1));
        // Metadata passes an empty single list, so only the source set contributes.
        List metadataListenerProviders = androidx.lifecycle.h0_2.o(0);
        List metadataListenerSetProviders = androidx.lifecycle.h0_2.o(1);
        metadataListenerSetProviders.add(sources.metadataListenerSetProvider);
        this.metadataListenersProvider = Memoized.of(new MetadataListenerSetFactory(new ProviderSet(metadataListenerProviders, metadataListenerSetProviders)));
        this.rewardReporterProvider = Memoized.of(new RewardReporterFactory(this.databaseManagerProvider, callbackExecutor, this.googleMeasurementHelperProvider, 0));
        // The scoped reward listener goes in the set list, not the single list, unlike the reward
        // reporter.
        ScopedRewardListenerFactory scopedRewardListener = new ScopedRewardListenerFactory(scope, this.transportProvider, 1);
        List rewardListenerProviders = androidx.lifecycle.h0_2.o(1);
        List rewardListenerSetProviders = androidx.lifecycle.h0_2.o(1);
        rewardListenerProviders.add(this.rewardReporterProvider);
        rewardListenerSetProviders.add(scopedRewardListener);
        this.rewardListenersProvider = Memoized.of(new RewardListenerSetFactory(new ProviderSet(rewardListenerProviders, rewardListenerSetProviders), 1));
        this.closeTrackerProvider = Memoized.of(new CloseTrackerFactory(this.clockProvider, appGraph.backgroundExecutorProvider, 0));
        EventHandlerFactory urlCloseHandler = new EventHandlerFactory(this.urlHelperProvider, callbackExecutor, 0);
        ScopedCloseListenerFactory scopedCloseListener = new ScopedCloseListenerFactory(scope, this.transportProvider, 1);
        // Uses the same factory class as recentCookiesProvider, but with the app context and
        // request info. The UA value is used by the UA listener, the UA validator and
        // createRequestContext.
        this.uaProvider = Memoized.of(new ContextStoreFactory(appGraph.appContext, sources.requestInfoProvider, 2));
        UaListenerFactory uaListener = new UaListenerFactory(scope, this.uaProvider, 1);
        // Close group: three singles (close tracker, URL close handler, UA listener) and two sets
        // (source close set, scoped close listener).
        List closeListenerProviders = androidx.lifecycle.h0_2.o(3);
        List closeListenerSetProviders = androidx.lifecycle.h0_2.o(2);
        closeListenerSetProviders.add(sources.closeListenerSetProvider);
        closeListenerProviders.add(this.closeTrackerProvider);
        closeListenerProviders.add(urlCloseHandler);
        closeListenerSetProviders.add(scopedCloseListener);
        closeListenerProviders.add(uaListener);
        // Not memoized into a field; used only as an input of the job scheduler.
        CloseListenerSetFactory closeListeners = new CloseListenerSetFactory(new ProviderSet(closeListenerProviders, closeListenerSetProviders));
        this.closeReporterProvider = Memoized.of(new CloseReporterFactory(this.databaseManagerProvider, callbackExecutor, this.googleMeasurementHelperProvider, 0));
        List closeReporterProviders = androidx.lifecycle.h0_2.o(1);
        ProviderSet closeReporterSet = ProviderSetHelper.build(closeReporterProviders, this.closeReporterProvider, closeReporterProviders, androidx.lifecycle.h0_2.o(0));
        // The job scheduler combines the close listeners and the close reporter set with the
        // callback executor and time source; createRequestContext hands its value to each request
        // context.
        this.jobServiceSchedulerProvider = Memoized.of(new JobSchedulerFactory(closeListeners, closeReporterSet, callbackExecutor, appGraph.timeSourceProvider, 0));
        // Built from the same dispatch, callback executor and session inputs as
        // dispatchTaskProvider, but placed in the lifecycle set rather than the handler set.
        this.dispatchMonitorProvider = Memoized.of(new DispatchMonitorFactory(this.dispatchProvider, callbackExecutor, this.sessionProvider, 0));
        ScopedLifecycleListenerFactory scopedLifecycleListener = new ScopedLifecycleListenerFactory(scope, this.transportProvider);
        // The lifecycle group has no singles and three set providers: the sources, the dispatch
        // monitor and the scoped lifecycle listener.
        List lifecycleListenerProviders = androidx.lifecycle.h0_2.o(0);
        List lifecycleListenerSetProviders = androidx.lifecycle.h0_2.o(3);
        lifecycleListenerSetProviders.add(sources.lifecycleListenerSetProvider);
        lifecycleListenerSetProviders.add(this.dispatchMonitorProvider);
        lifecycleListenerSetProviders.add(scopedLifecycleListener);
        this.lifecycleListenersProvider = Memoized.of(new LifecycleListenerSetFactory(sources.contextProvider, new ProviderSet(lifecycleListenerProviders, lifecycleListenerSetProviders), this.resolver, 0));
        this.viewabilityProvider = Memoized.of(new ViewabilityFactory(sources.contextProvider, appGraph.contextHolder, this.resolver, appGraph.viewabilityConfig));
        // The viewability listener wraps viewabilityProvider, and cronBolt takes both separately.
        this.viewabilityListenerProvider = Memoized.of(new ViewabilityListenerFactory(sources.contextProvider, this.viewabilityProvider));
        // A second EncoderFactory, built from the scope instead of the clock; it is the only
        // single visibility listener.
        EncoderFactory scopedEncoder = new EncoderFactory(scope, appGraph.backgroundExecutorProvider);
        List visibilityListenerProviders = androidx.lifecycle.h0_2.o(1);
        List visibilityListenerSetProviders = androidx.lifecycle.h0_2.o(1);
        visibilityListenerSetProviders.add(sources.visibilityListenerSetProvider);
        visibilityListenerProviders.add(scopedEncoder);
        this.visibilityListenersProvider = Memoized.of(new VisibilityListenerSetFactory(new ProviderSet(visibilityListenerProviders, visibilityListenerSetProviders), 0));
        // cronBolt takes seventeen inputs spanning the load, event, impression, lifecycle,
        // viewability, visibility and click groups, so it can only be built after all of them;
        // cronBolt() returns its value.
        this.cronBoltProvider = Memoized.of(new CronBoltFactory(this.loadListenersProvider, this.eventListenersProvider, sources.scheduledTaskProvider, this.impressionListenersProvider, sources.periodicTaskProvider, appGraph.backgroundExecutorProvider, this.lifecycleListenersProvider, this.dispatchProvider, this.viewabilityListenerProvider, this.viewabilityProvider, appGraph.versionInfoProvider, this.visibilityListenersProvider, appGraph.sharedPrefsProvider, appGraph.clientFlagsProvider,
                appGraph.localStoreProvider, appGraph.deviceInfoProvider, this.clickListenersProvider));
        this.handlerSnapshotProvider = Memoized.of(new HandlerSnapshotFactory(this.handlersProvider));
        HandlerSnapshotListenerFactory handlerSnapshotListener = new HandlerSnapshotListenerFactory(0, this.handlerSnapshotProvider);
        // Validator listeners: the UA validator as the single and the handler snapshot listener as
        // the set.
        UaValidatorFactory uaValidator = new UaValidatorFactory(scope, this.uaProvider, 1);
        List validatorListenerProviders = androidx.lifecycle.h0_2.o(1);
        List validatorListenerSetProviders = androidx.lifecycle.h0_2.o(1);
        validatorListenerSetProviders.add(handlerSnapshotListener);
        validatorListenerProviders.add(uaValidator);
        this.validatorListenersProvider = Memoized.of(new HandlerSetFactory(new ProviderSet(validatorListenerProviders, validatorListenerSetProviders), 1));
        // The validator pairs impression listeners with validator listeners, so it depends on both
        // the impression group and the handler set chain; validator() returns its value.
        this.validatorProvider = Memoized.of(new PairedTaskFactory(this.impressionListenersProvider, this.validatorListenersProvider, 1));
    }

    /**
     * Builds a fresh AdRequestContext on every call. It first makes a request bundle from the app
     * info, handler sets, targeting and signal listeners, then adds the context, lifecycle state,
     * storage access, scope info, transport listeners and job scheduler.
     */
    @Override
    public final AdRequestContext createRequestContext() {
        RequestIdentity identity = this.params.identity;
        g0.Checks.notNull(identity);
        AdDimensions dimensions = this.params.dimensions;
        g0.Checks.notNull(dimensions);
        HandlerSet handlers = (HandlerSet) this.handlersProvider.get();
        EventHandlers eventHandlers = (EventHandlers) this.eventHandlerProvider.get();
        Targeting targeting = this.sources.adRequestInfo.targeting;
        // Dimensions are read a second time from the app info for the descriptor, and this read
        // also goes through notNull.
        AdDimensions descriptorDimensions = this.params.dimensions;
        g0.Checks.notNull(descriptorDimensions);
        String label = this.params.label;
        ScionAnalytics analytics = (ScionAnalytics) this.sources.scionForAnalyticsProvider.get();
        RequestOptions options = this.params.options();
        String adUnitId = (String) this.sources.adUnitIdProvider.get();
        // The descriptor combines the dimensions and label from the app info with the analytics
        // value, request options and ad unit id from the sources.
        RequestDescriptor descriptor = new RequestDescriptor(descriptorDimensions, label, analytics, options, adUnitId);
        AdClock clock = (AdClock) this.clockProvider.get();
        int minCapacity = BindingSet.minCapacity;
        // Signal listeners are the request's extra signals followed by the signal collector bound
        // to the shared background executor.
        BindingSetBuilder signalBuilder = new BindingSetBuilder(2);
        signalBuilder.addAll(this.sources.adRequestInfo.extraSignals);
        SignalCollector signalCollector = (SignalCollector) this.sources.signalCollectorProvider.get();
        PooledExecutor backgroundExecutor = ExecutorPool.background;
        g0.Checks.notNull(backgroundExecutor);
        signalBuilder.add(new ListenerBinding(signalCollector, backgroundExecutor));
        BindingSet signalSet = signalBuilder.build();
        SignalListeners signalListeners = new SignalListeners(signalSet);
        RequestBundle requestBundle = new RequestBundle(identity, dimensions, handlers, eventHandlers, targeting, descriptor, clock, signalListeners);
        Context context = (Context) this.sources.contextProvider.get();
        AdapterRegistry adapters = this.scope.adapters;
        // The lifecycle state is sampled when this method runs, so each context records the state
        // at its own creation.
        int state = this.lifecycle.currentState();
        LocalStore localStore = (LocalStore) this.component.localStoreProvider.get();
        RequestIdentity storeIdentity = this.params.identity;
        g0.Checks.notNull(storeIdentity);
        DeviceInfo deviceInfo = (DeviceInfo) this.component.deviceInfoProvider.get();
        // Storage access pairs the local store and device info from the app graph with the
        // identity, read again from the app info.
        StorageAccess storageAccess = new StorageAccess(localStore, storeIdentity, deviceInfo);
        ScopeInfo scopeInfo = this.scope.scopeInfo;
        g0.Checks.notNull(scopeInfo);
        BindingSetBuilder transportBuilder = new BindingSetBuilder(3);
        // Transport listeners start with the scope's listeners for the transport value, then add
        // the pending request store and the UA source, both on the lightweight executor.
        Set scopedListeners = this.scope.listenersFor((Transport) this.transportProvider.get());
        g0.Checks.notNull(scopedListeners);
        transportBuilder.addAll(scopedListeners);
        PendingRequestStore pendingRequestStore = (PendingRequestStore) this.pendingRequestStoreProvider.get();
        PooledExecutor lightweightExecutor = ExecutorPool.lightweight;
        transportBuilder.add(new ListenerBinding(pendingRequestStore, lightweightExecutor));
        UserAgentSource userAgentSource = (UserAgentSource) this.uaProvider.get();
        transportBuilder.add(new ListenerBinding(userAgentSource, lightweightExecutor));
        BindingSet transportSet = transportBuilder.build();
        TransportListeners transportListeners = new TransportListeners(transportSet);
        JobScheduler jobScheduler = (JobScheduler) this.jobServiceSchedulerProvider.get();
        return new AdRequestContext(requestBundle, context, adapters, state, storageAccess, scopeInfo, transportListeners, jobScheduler);
    }

    @Override
    public final Validator validator() {
        // Returns the value of the validator provider, the last one built in the constructor.
        return (Validator) this.validatorProvider.get();
    }

    public final CronBolt cronBolt() {
        return (CronBolt) this.cronBoltProvider.get();
    }

    @Override
    public final Publisher publisher() {
        // The value comes from the publisher set, the same one the transport is built on.
        return (Publisher) this.publisherProvider.get();
    }
}
