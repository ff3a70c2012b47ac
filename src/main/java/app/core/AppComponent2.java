/*
 * Builds one component's dependency graph from an AppGraph, an AppModule, an AppInfo and an
 * AppScope. Each binding is wrapped in a LazyValue through LazyFactory.of, and later factories
 * receive the providers of earlier ones rather than built objects. Listener sets are assembled by
 * SetProvider from two lists, single providers and providers of collections. These lists mix
 * entries supplied by the module with wrappers built here around the shared adapter, loader pair,
 * session, closable and registry bindings. The constructor must keep its written order, because
 * each final field is read only after it has been assigned. The root provider, created last, draws
 * on most of the other sets, and getEventListeners reads the event listener set.
 */
package app.core;

import java.util.List;

/**
 * Every field is public and final, so outside code can reach each provider directly, and none is
 * reassigned after the constructor.
 */
public final class AppComponent2 extends BaseComponent {

    public final AppGraph graph;
    public final AppModule module;
    /**
     * Created here rather than taken from the graph, so each component instance has its own
     * registry; the registry binding, registry state and registry event factories all share it.
     */
    public final j4.Registry registry;
    public final AppInfo config;
    public final AppScope scope;
    /**
     * Built once from config and passed to many factories below, so they all work on the same
     * CacheHolder instance.
     */
    public final CacheHolder factory;
    /**
     * Each provider field from here on is assigned exactly once in the constructor, in an order
     * where every provider it receives is already set.
     */
    public final LazyValue moduleStateProvider;
    public final LazyValue registryBindingProvider;
    public final LazyValue graphSettingsProvider;
    public final LazyValue cacheValueProvider;
    public final LazyValue requestProvider;
    public final LazyValue requestContextProvider;
    public final LazyValue requestPairProvider;
    public final LazyValue sessionProvider;
    public final LazyValue sessionListenerProvider;
    public final LazyValue primaryListenersProvider;
    public final LazyValue closableProvider;
    public final LazyValue closableBindingProvider;
    public final LazyValue resourceLoaderProvider;
    public final LazyValue adapterProvider;
    public final LazyValue secondaryListenersProvider;
    public final LazyValue primaryLoaderProvider;
    public final LazyValue secondaryLoaderProvider;
    public final LazyValue loaderPairProvider;
    public final LazyValue closableListenerProvider;
    public final LazyValue loadListenersProvider;
    public final LazyValue loaderEventProvider;
    public final LazyValue closableEventProvider;
    public final LazyValue closableDelegateProvider;
    public final LazyValue moduleListenersProvider;
    public final LazyValue sessionEventProvider;
    public final LazyValue eventListenersProvider;
    public final LazyValue overlayProvider;
    public final LazyValue overlayListenersProvider;
    public final LazyValue closableTrackerProvider;
    public final LazyValue trackerListenersProvider;
    public final LazyValue closableMonitorProvider;
    public final LazyValue monitorListenersProvider;
    public final LazyValue eventDispatcherProvider;
    public final LazyValue registryStateProvider;
    public final LazyValue stateListenersProvider;
    public final LazyValue secondaryEventsProvider;
    public final LazyValue closableRendererProvider;
    public final LazyValue renderListenersProvider;
    public final LazyValue moduleExtrasProvider;
    public final LazyValue loaderClickProvider;
    public final LazyValue clickListenersProvider;
    public final LazyValue closableImpressionProvider;
    public final LazyValue loaderImpressionProvider;
    public final LazyValue impressionTrackerProvider;
    public final LazyValue sessionTrackerProvider;
    public final LazyValue moduleHandlerProvider;
    public final LazyValue moduleRequestProvider;
    public final LazyValue moduleRequestWrapperProvider;
    public final LazyValue moduleCallbacksProvider;
    public final LazyValue rootProvider;

    public AppComponent2(
        final AppGraph graph,
        final AppModule module,
        final AppInfo config,
        final AppScope scope
    ) {
        this.graph = graph;
        this.module = module;
        this.registry = new j4.Registry();
        this.config = config;
        this.scope = scope;
        // modules without bindings are still instantiated
        new DefaultModule();
        new PlaceholderModule();
        this.factory = new CacheHolder(config);
        // Module state comes first because both the registry binding and the registry state
        // providers take it.
        this.moduleStateProvider = LazyFactory.of(new ModuleStateFactory(module.stateSource, this.factory, graph.moduleStateSource, 0));
        this.registryBindingProvider = LazyFactory.of(new RegistryBindingFactory(this.registry, this.moduleStateProvider, 1));
        this.graphSettingsProvider = LazyFactory.of(new IndexedProviderFactory(graph.settingsSource, 0));
        // This cache value provider is shared by the request, session listener, session event and
        // session tracker factories.
        this.cacheValueProvider = LazyFactory.of(new CacheValueFactory(0, this.factory));
        this.requestProvider = LazyFactory.of(new RequestFactory(this.factory, graph.requestSource, this.cacheValueProvider, RequestDefaults.INSTANCE, 0));
        this.requestContextProvider = LazyFactory.of(new RequestContextFactory(graph.contextProvider, this.requestProvider, 0));
        this.requestPairProvider = LazyFactory.of(new RequestPairFactory(this.requestProvider, this.graphSettingsProvider));
        // The session provider needs the settings, the request context and the request pair, so
        // those three are built just above; it later feeds the session listener, session event,
        // session tracker and root bindings.
        this.sessionProvider = LazyFactory.of(new SessionFactory(this.graphSettingsProvider, this.requestContextProvider, graph.applicationProvider, this.requestPairProvider, graph.sessionSource, 0));
        this.sessionListenerProvider = LazyFactory.of(new SessionListenerFactory(this.sessionProvider, ExecutorBindings.DEFAULT, this.cacheValueProvider, 0));
        int sizeHint = SetProvider.SIZE_HINT;
        // each set is built from single providers and from providers of collections
        List primaryProviders = androidx.lifecycle.h0_2.o(1);
        List primaryCollections = androidx.lifecycle.h0_2.o(3);
        primaryCollections.add(module.primaryListenerSet);
        primaryCollections.add(module.primaryListenerExtraSet);
        primaryProviders.add(this.registryBindingProvider);
        // The session-derived listener goes into the collections list, not the single providers
        // list, just as sessionEventProvider and sessionTrackerProvider do below.
        primaryCollections.add(this.sessionListenerProvider);
        this.primaryListenersProvider = LazyFactory.of(new PrimaryListenersFactory(new SetProvider(primaryProviders, primaryCollections), 0));
        // This one empty closable binding is shared by the closable binding, listener, event,
        // delegate, tracker, monitor, renderer and impression factories, each paired with the
        // application provider.
        this.closableProvider = LazyFactory.of(EmptyClosableKt.INSTANCE);
        this.closableBindingProvider = LazyFactory.of(new ClosableBindingFactory(this.closableProvider, graph.applicationProvider, 0));
        // configAdapter is shared by the adapter factory and both loader factories, while
        // configMapper goes only to the resource loader.
        ConfigAdapter configAdapter = new ConfigAdapter(config);
        ConfigMapper configMapper = new ConfigMapper(config);
        this.resourceLoaderProvider = LazyFactory.of(new ResourceLoaderFactory(graph.primaryResources, graph.secondaryResources, this.factory, configMapper, module.sharedResources));
        // scopeAccessor and scopeObserver are both built from the same scope and are passed only
        // to the adapter factory.
        t3.ScopeAccessor scopeAccessor = new t3.ScopeAccessor(1, scope);
        ScopeObserver scopeObserver = new ScopeObserver(1, scope);
        // The adapter provider is reused by five wrappers, for the secondary, load, event, state
        // and impression sets, so a change to it reaches all of them.
        this.adapterProvider = LazyFactory.of(new AdapterFactory(graph.contextProvider, graph.applicationProvider, graph.executorProvider, configAdapter, this.factory, module.adapterSettings, this.resourceLoaderProvider, scopeAccessor, scopeObserver, graph.preferences, module.adapterOptions, graph.adapterDefaults, module.sharedResources));
        // Local wrappers like this one are added to the lists as they are, without LazyFactory.of,
        // unlike the providers kept in fields.
        AdapterWrapper adapterWrapper = new AdapterWrapper(this.adapterProvider, 1);
        List secondaryProviders = androidx.lifecycle.h0_2.o(3);
        List secondaryCollections = androidx.lifecycle.h0_2.o(2);
        secondaryProviders.add(module.secondaryListener);
        secondaryCollections.add(module.secondaryListenerSet);
        secondaryCollections.add(module.secondaryListenerExtraSet);
        secondaryProviders.add(this.closableBindingProvider);
        secondaryProviders.add(adapterWrapper);
        this.secondaryListenersProvider = LazyFactory.of(new SecondaryListenersFactory(new SetProvider(secondaryProviders, secondaryCollections), 0));
        // Both loaders take the context, the loader source, configAdapter, the cache holder and
        // the primary resources. Only the primary loader also takes the tertiary resources, and
        // only the secondary one also takes the clock and the module loader settings.
        this.primaryLoaderProvider = LazyFactory.of(new PrimaryLoaderFactory(graph.contextProvider, graph.loaderSource, graph.tertiaryResources, configAdapter, this.factory, graph.primaryResources));
        this.secondaryLoaderProvider = LazyFactory.of(new SecondaryLoaderFactory(graph.contextProvider, graph.loaderSource, configAdapter, this.factory, graph.primaryResources, graph.clockProvider, module.loaderSettings));
        // The loader pair, loader event, loader click and loader impression factories each take
        // the primary and secondary loader providers together with the default executor binding.
        this.loaderPairProvider = LazyFactory.of(new LoaderPairFactory(this.primaryLoaderProvider, ExecutorBindings.DEFAULT, this.secondaryLoaderProvider, 0));
        this.closableListenerProvider = LazyFactory.of(new ClosableListenerFactory(this.closableProvider, graph.applicationProvider, 0));
        ScopedListenerFactory adapterListener = new ScopedListenerFactory(this.adapterProvider, ExecutorBindings.DEFAULT, 0);
        List loadProviders = androidx.lifecycle.h0_2.o(5);
        List loadCollections = androidx.lifecycle.h0_2.o(2);
        loadProviders.add(module.loadListener);
        loadProviders.add(module.loadListenerExtra);
        loadCollections.add(module.loadListenerSet);
        loadCollections.add(module.loadListenerExtraSet);
        loadProviders.add(this.loaderPairProvider);
        loadProviders.add(this.closableListenerProvider);
        loadProviders.add(adapterListener);
        // Here the int comes before the SetProvider, the same as for OverlayListenersFactory and
        // CacheValueFactory, unlike most other factories.
        this.loadListenersProvider = LazyFactory.of(new LoadListenersFactory(0, new SetProvider(loadProviders, loadCollections)));
        this.loaderEventProvider = LazyFactory.of(new LoaderEventFactory(this.primaryLoaderProvider, ExecutorBindings.DEFAULT, this.secondaryLoaderProvider, 1));
        this.closableEventProvider = LazyFactory.of(new ClosableEventFactory(this.closableProvider, graph.applicationProvider, 0));
        this.closableDelegateProvider = LazyFactory.of(new DelegatingListenerFactory(this.closableProvider, graph.applicationProvider, 2));
        List moduleProviders = androidx.lifecycle.h0_2.o(1);
        List moduleCollections = androidx.lifecycle.h0_2.o(1);
        moduleCollections.add(module.moduleListenerSet);
        moduleProviders.add(this.closableDelegateProvider);
        // moduleListenersProvider feeds both moduleDelegate for the event set and moduleMonitor
        // for the monitor set, so it must exist before either list is filled.
        this.moduleListenersProvider = LazyFactory.of(new ModuleListenersFactory(new SetProvider(moduleProviders, moduleCollections), this.factory, 0));
        DelegatingListenerFactory moduleDelegate = new DelegatingListenerFactory(this.moduleListenersProvider, ExecutorBindings.DEFAULT, 1);
        AdapterEventFactory adapterEvent = new AdapterEventFactory(this.adapterProvider, ExecutorBindings.DEFAULT, 1);
        this.sessionEventProvider = LazyFactory.of(new SessionEventFactory(this.sessionProvider, this.cacheValueProvider));
        List eventProviders = androidx.lifecycle.h0_2.o(6);
        List eventCollections = androidx.lifecycle.h0_2.o(3);
        eventProviders.add(module.eventListener);
        eventProviders.add(module.eventListenerExtra);
        eventCollections.add(module.eventListenerSet);
        eventCollections.add(module.eventListenerExtraSet);
        eventProviders.add(this.loaderEventProvider);
        eventProviders.add(this.closableEventProvider);
        eventProviders.add(moduleDelegate);
        eventProviders.add(adapterEvent);
        eventCollections.add(this.sessionEventProvider);
        // The event set holds 6 single providers and 3 collections, and the event dispatcher, and
        // through it scopeDispatch and scopeListener, depends on it.
        this.eventListenersProvider = LazyFactory.of(new EventListenersFactory(new SetProvider(eventProviders, eventCollections), 2));
        this.overlayProvider = LazyFactory.of(new OverlayFactory(this.factory, graph.secondaryResources));
        OverlayListenerFactory overlayListener = new OverlayListenerFactory(this.overlayProvider, ExecutorBindings.DEFAULT, 0);
        List overlayProviders = androidx.lifecycle.h0_2.o(1);
        List overlayCollections = androidx.lifecycle.h0_2.o(1);
        overlayCollections.add(module.overlayListenerSet);
        overlayProviders.add(overlayListener);
        this.overlayListenersProvider = LazyFactory.of(new OverlayListenersFactory(1, new SetProvider(overlayProviders, overlayCollections)));
        this.closableTrackerProvider = LazyFactory.of(new ClosableTrackerFactory(this.closableProvider, graph.applicationProvider, 0));
        List trackerProviders = androidx.lifecycle.h0_2.o(1);
        List trackerCollections = androidx.lifecycle.h0_2.o(1);
        trackerCollections.add(module.trackerListenerSet);
        trackerProviders.add(this.closableTrackerProvider);
        this.trackerListenersProvider = LazyFactory.of(new TrackerListenersFactory(new SetProvider(trackerProviders, trackerCollections), 1));
        this.closableMonitorProvider = LazyFactory.of(new ClosableMonitorFactory(this.closableProvider, graph.applicationProvider, 0));
        ModuleMonitorFactory moduleMonitor = new ModuleMonitorFactory(this.moduleListenersProvider, ExecutorBindings.DEFAULT, 0);
        List monitorProviders = androidx.lifecycle.h0_2.o(2);
        List monitorCollections = androidx.lifecycle.h0_2.o(1);
        monitorCollections.add(module.monitorListenerSet);
        monitorProviders.add(this.closableMonitorProvider);
        monitorProviders.add(moduleMonitor);
        // IndexedProviderFactory, the same class that wraps graph.settingsSource above, is reused
        // here for the monitor set with another trailing argument.
        this.monitorListenersProvider = LazyFactory.of(new IndexedProviderFactory(new SetProvider(monitorProviders, monitorCollections), 1));
        // The dispatcher needs both the event set and the monitor set, so both are built before
        // it; scopeDispatch and scopeListener then carry it into the state and handler sets.
        this.eventDispatcherProvider = LazyFactory.of(new EventDispatcherFactory(this.factory, this.eventListenersProvider, this.monitorListenersProvider));
        ScopeDispatchFactory scopeDispatch = new ScopeDispatchFactory(scope, this.eventDispatcherProvider, 0);
        this.registryStateProvider = LazyFactory.of(new RegistryStateFactory(this.registry, this.moduleStateProvider));
        AdapterStateFactory adapterState = new AdapterStateFactory(this.adapterProvider, 0);
        List stateProviders = androidx.lifecycle.h0_2.o(6);
        List stateCollections = androidx.lifecycle.h0_2.o(4);
        stateProviders.add(module.stateListener);
        stateProviders.add(module.stateListenerExtra);
        stateProviders.add(module.stateListenerAuxiliary);
        stateCollections.add(module.stateListenerSet);
        stateCollections.add(module.stateListenerExtraSet);
        stateCollections.add(module.stateListenerAuxiliarySet);
        stateProviders.add(module.stateListenerFallback);
        // scopeDispatch is a collection entry, so the state set depends on the event dispatcher
        // and, through it, on the event and monitor sets.
        stateCollections.add(scopeDispatch);
        stateProviders.add(this.registryStateProvider);
        stateProviders.add(adapterState);
        // The state set reuses TrackerListenersFactory with a different trailing argument than the
        // tracker set above, and it has 6 single providers and 4 collections.
        this.stateListenersProvider = LazyFactory.of(new TrackerListenersFactory(new SetProvider(stateProviders, stateCollections), 0));
        // This wraps the secondary listener set that is already built, rather than a new
        // SetProvider, and registryEvent carries it into the render set.
        this.secondaryEventsProvider = LazyFactory.of(new EventListenersFactory(this.secondaryListenersProvider, 1));
        RegistryEventFactory registryEvent = new RegistryEventFactory(this.registry, this.secondaryEventsProvider);
        this.closableRendererProvider = LazyFactory.of(new ClosableRendererFactory(this.closableProvider, graph.applicationProvider, 0));
        List renderProviders = androidx.lifecycle.h0_2.o(2);
        List renderCollections = androidx.lifecycle.h0_2.o(1);
        renderCollections.add(module.renderListenerSet);
        renderProviders.add(registryEvent);
        renderProviders.add(this.closableRendererProvider);
        // The render set combines registryEvent, the closable renderer and the module render set,
        // and the root factory takes it.
        this.renderListenersProvider = LazyFactory.of(new RenderListenersFactory(new SetProvider(renderProviders, renderCollections), 1));
        List extrasProviders = androidx.lifecycle.h0_2.o(0);
        List extrasCollections = androidx.lifecycle.h0_2.o(1);
        extrasCollections.add(module.extrasListenerSet);
        this.moduleExtrasProvider = LazyFactory.of(new ModuleExtrasFactory(new SetProvider(extrasProviders, extrasCollections)));
        this.loaderClickProvider = LazyFactory.of(new LoaderClickFactory(this.primaryLoaderProvider, ExecutorBindings.DEFAULT, this.secondaryLoaderProvider, 0));
        List clickProviders = androidx.lifecycle.h0_2.o(1);
        // The click set is built through SetProviders.build from the loader click provider, with
        // clickProviders passed twice and one more h0_2.o list; no entry is added to
        // clickProviders directly.
        this.clickListenersProvider = LazyFactory.of(new ClickListenersFactory(SetProviders.build(clickProviders, this.loaderClickProvider, clickProviders, androidx.lifecycle.h0_2.o(0)), 1));
        this.closableImpressionProvider = LazyFactory.of(new ClosableImpressionFactory(this.closableProvider, graph.applicationProvider, 0));
        AdapterImpressionFactory adapterImpression = new AdapterImpressionFactory(this.adapterProvider, ExecutorBindings.DEFAULT, 0);
        List impressionProviders = androidx.lifecycle.h0_2.o(2);
        List impressionCollections = androidx.lifecycle.h0_2.o(1);
        impressionCollections.add(module.impressionListenerSet);
        impressionProviders.add(this.closableImpressionProvider);
        impressionProviders.add(adapterImpression);
        // impressionListeners is neither wrapped in LazyFactory.of nor stored in a field; it only
        // feeds the impression tracker, together with a loader impression set built the same way
        // as the click set.
        ImpressionListenersFactory impressionListeners = new ImpressionListenersFactory(new SetProvider(impressionProviders, impressionCollections));
        this.loaderImpressionProvider = LazyFactory.of(new LoaderImpressionFactory(this.primaryLoaderProvider, ExecutorBindings.DEFAULT, this.secondaryLoaderProvider, 0));
        List loaderImpressionProviders = androidx.lifecycle.h0_2.o(1);
        this.impressionTrackerProvider = LazyFactory.of(new ImpressionTrackerFactory(impressionListeners, SetProviders.build(loaderImpressionProviders, this.loaderImpressionProvider, loaderImpressionProviders, androidx.lifecycle.h0_2.o(0)), ExecutorBindings.DEFAULT, graph.executorProvider, 0));
        // This ScopedListenerFactory overload takes the scope and the event dispatcher, unlike
        // adapterListener above, which takes the adapter provider, an executor binding and an int.
        ScopedListenerFactory scopeListener = new ScopedListenerFactory(scope, this.eventDispatcherProvider);
        this.sessionTrackerProvider = LazyFactory.of(new SessionTrackerFactory(this.sessionProvider, ExecutorBindings.DEFAULT, this.cacheValueProvider, 0));
        List handlerProviders = androidx.lifecycle.h0_2.o(0);
        List handlerCollections = androidx.lifecycle.h0_2.o(3);
        handlerCollections.add(module.handlerListenerSet);
        handlerCollections.add(scopeListener);
        handlerCollections.add(this.sessionTrackerProvider);
        // The handler set has no single providers, only 3 collections, and the factory also takes
        // module.stateSource and the cache holder.
        this.moduleHandlerProvider = LazyFactory.of(new ModuleHandlerFactory(module.stateSource, new SetProvider(handlerProviders, handlerCollections), this.factory, 0));
        this.moduleRequestProvider = LazyFactory.of(new ModuleRequestFactory(module.stateSource, graph.requestSource, this.factory, graph.moduleRequestSource));
        // The wrapper takes the module request provider, so that provider is built first; the root
        // factory takes both of them.
        this.moduleRequestWrapperProvider = LazyFactory.of(new ModuleRequestWrapperFactory(module.stateSource, this.moduleRequestProvider));
        List callbackProviders = androidx.lifecycle.h0_2.o(0);
        List callbackCollections = androidx.lifecycle.h0_2.o(1);
        callbackCollections.add(module.callbackSet);
        this.moduleCallbacksProvider = LazyFactory.of(new ModuleCallbacksFactory(new SetProvider(callbackProviders, callbackCollections), 0));
        // Created last because it takes 17 arguments, among them the load, secondary, render,
        // tracker and callback sets and the handler, session and both module request providers,
        // all assigned above.
        this.rootProvider = LazyFactory.of(new RootFactory(this.loadListenersProvider, this.secondaryListenersProvider, module.rootListenerSet, this.renderListenersProvider, module.rootListenerExtraSet, graph.applicationProvider, this.moduleHandlerProvider, this.sessionProvider, this.moduleRequestWrapperProvider, this.moduleRequestProvider, graph.preferences, this.moduleCallbacksProvider, graph.primaryResources, graph.secondaryResources, graph.tertiaryResources, graph.clockProvider, this.trackerListenersProvider));
    }

    @Override
    public final EventListenerSet getEventListeners() {
        // The cast throws ClassCastException if the event set provider yields anything other than
        // an EventListenerSet.
        return (EventListenerSet) this.eventListenersProvider.get();
    }
}
